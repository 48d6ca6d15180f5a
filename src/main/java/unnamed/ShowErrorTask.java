package unnamed;

import android.app.Dialog;
import android.content.Context;

import cn.ixmetec.hxhapp.parse.SessionManager;

/**
 * Closes the team screen's progress dialog and shows a failed step's error; posted to the UI
 * thread. kind names the step.
 */
public final class ShowErrorTask implements Runnable {
    public final byte kind;
    public final TeamFragment fragment;
    public final Exception error;

    public ShowErrorTask(TeamFragment fragment, Exception error, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final void run() {
        Dialog dialog = fragment.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Context context = fragment.getContext();
        if (context != null) {
            fragment.showMessage(SessionManager.getUserFriendlyError(error, context));
        }
    }
}
