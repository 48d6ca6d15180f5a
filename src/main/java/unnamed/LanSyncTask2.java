/*
 * Runs one of two UI updates on a sync screen. Kind 0 shows a toast that embeds text; any other
 * kind saves text as the activity's pendingMessage and shows it in statusText.
 */
package unnamed;

import cn.ixmetec.hxhapp.LanSyncActivity;

public final class LanSyncTask2 implements Runnable {
    public final byte kind;
    public final LanSyncActivity activity;
    public final String text;

    public LanSyncTask2(LanSyncActivity activity, String text, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        LanSyncActivity lanSyncActivity = activity;
        String msg = text;
        switch (kind) {
            case 0:
                ToastUtil.show(lanSyncActivity, "已拒绝 " + msg + " 的同步请求");
                return;
            default:
                lanSyncActivity.pendingMessage = msg;
                // Touches a view, so this kind must run on the main thread.
                lanSyncActivity.statusText.setText(msg);
                return;
        }
    }
}
