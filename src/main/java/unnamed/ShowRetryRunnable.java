package unnamed;

import android.os.Handler;
import android.widget.TextView;

/**
 * Queued on the invite dialog's executor after a refused invite request: on the main thread it asks
 * whether to send the pending request again. Kind 0 follows a server message, any other kind an
 * exception.
 */
public final class ShowRetryRunnable implements Runnable {
    public final TeamFragment fragment;
    public final Team team;
    public final Handler handler;
    public final Runnable[] callbacks;
    public final TextView statusText;
    public final byte kind;

    public ShowRetryRunnable(TeamFragment fragment, Team team, Handler handler, Runnable[] callbacks,
            TextView statusText, byte kind) {
        this.fragment = fragment;
        this.team = team;
        this.handler = handler;
        this.callbacks = callbacks;
        this.statusText = statusText;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.post(() -> {
            if (fragment.getContext() == null || callbacks[0] == null) {
                return;
            }
            ViewFactory.showConfirmDialog(fragment.getContext(), fragment.getString(2131888358),
                    statusText != null ? statusText.getText().toString() : fragment.getString(2131888355), callbacks[0]);
        });
    }
}
