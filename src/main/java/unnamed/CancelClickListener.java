package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * The dismissing buttons of the main screen's dialogs. Kind 1 ("不再提醒" on the offline notice)
 * stores that the first-launch catalog import is done, so the notice does not come back; kind 8
 * ("重试" after an invalid address) opens the download choice again; the other kinds close the
 * dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public CancelClickListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean("is_first_launch", false).apply();
                return;
            case 8:
                activity.showDownloadModeDialog();
                return;
            default:
                dialog.cancel();
        }
    }
}
