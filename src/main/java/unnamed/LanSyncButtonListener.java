package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

/**
 * A button of the hotspot status dialog: kind 1 closes it and connects to the hotspot again,
 * kinds 0 and 2 only close it.
 */
public final class LanSyncButtonListener implements View.OnClickListener {
    public final EnhancedLanSyncActivity activity;
    public final AlertDialog2 dialog;
    public final byte kind;

    public LanSyncButtonListener(EnhancedLanSyncActivity activity, AlertDialog2 dialog, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (kind == 1) {
            activity.startConnection();
        }
    }
}
