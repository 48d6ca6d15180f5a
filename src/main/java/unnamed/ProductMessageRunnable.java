/*
 * Reacts to a failed invite request on the team screen, using the type code fixed at construction.
 * Code 0 closes the invite dialog and shows a styled toast that includes the error. Any other code
 * writes the error into the fragment's sync text.
 */
package unnamed;

import android.content.Context;

import cn.ixmetec.hxhapp.R;

public final class ProductMessageRunnable implements Runnable {
    public final byte type;
    public final ErrorCallback callback;
    public final String error;

    public ProductMessageRunnable(ErrorCallback errorCallback, String error, byte type) {
        this.type = type;
        this.callback = errorCallback;
        this.error = error;
    }

    @Override
    public final void run() {
        byte type = this.type;
        String error = this.error;
        ErrorCallback errorCallback = this.callback;
        switch (type) {
            case 0: {
                TeamFragment teamFragment2 = errorCallback.source.host;
                teamFragment2.dismissInviteDialog();
                Context context4 = teamFragment2.getContext();
                String msg4 = teamFragment2.getString(R.string.invite_send_fail, error);
                ToastUtil.showStyled(context4, msg4, true, 1);
                return;
            }
            // Every code other than 0 lands here, so a new code takes the sync-text path unless it
            // gets its own case.
            default: {
                TeamFragment teamFragment = errorCallback.source.host;
                teamFragment.updateSyncText(teamFragment.getString(R.string.invite_search_failed, error));
                return;
            }
        }
    }
}
