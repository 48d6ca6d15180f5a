package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

/**
 * A button of the hotspot status dialog that goes on with the server address it shows: closes the
 * dialog and starts the sync with that address (kind 0 on the hotspot, kind 1 from another network).
 */
public final class LanSyncActionListener implements View.OnClickListener {
    public final EnhancedLanSyncActivity activity;
    public final AlertDialog2 dialog;
    public final String serverIp;
    public final byte kind;

    public LanSyncActionListener(EnhancedLanSyncActivity activity, AlertDialog2 dialog, String serverIp, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.serverIp = serverIp;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.startSync(serverIp);
    }
}
