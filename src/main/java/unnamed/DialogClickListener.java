/*
 * Runs one of three AppUpdateManager responses to a dialog button, chosen by the action byte: 0
 * retries the download, 1 posts a FinishTask to the UI thread, and any other value sets stopped.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte action;
    public final AppUpdateManager owner;

    public DialogClickListener(AppUpdateManager owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                owner.retryDownload();
                break;
            case 1:
                owner.activity.runOnUiThread(new FinishTask(owner, (byte)3));
                break;
            default:
                owner.stopped = true;
        }
    }
}
