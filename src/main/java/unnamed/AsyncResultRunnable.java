/*
 * Applies the outcome of an asynchronous team operation to a status label and to flags shared with
 * the caller. The constructor captures everything, and run branches on flag: it reads result as a
 * String message when flag is 0 and as an Exception otherwise. Both branches clear done[0] and set
 * the status text. On success they also mark handled[0], blank the team password, queue a dialog
 * runnable and run callbacks[0]. On failure with showRetry they queue a retry runnable instead.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import java.io.Serializable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AsyncResultRunnable implements Runnable {
    public final byte flag;
    public final TeamFragment fragment;
    /**
     * One-element array, so the false that run writes to done[0] is seen by whoever else holds the
     * same array.
     */
    public final boolean[] done;
    public final TextView statusText;
    public final boolean success;
    public final Serializable result;
    public final boolean[] handled;
    public final Team team;
    public final ExecutorService executor;
    public final Runnable[] callbacks;
    public final boolean showRetry;
    public final Handler handler;

    public AsyncResultRunnable(final TeamFragment fragment, final boolean[] done, final TextView statusText, final boolean success, final Serializable result, final boolean[] handled, final Team team, final ExecutorService executor, final Runnable[] callbacks, final boolean showRetry, final Handler handler, final byte flag) {
        this.flag = flag;
        this.fragment = fragment;
        this.done = done;
        this.statusText = statusText;
        this.success = success;
        this.result = result;
        this.handled = handled;
        this.team = team;
        this.executor = executor;
        this.callbacks = callbacks;
        this.showRetry = showRetry;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (flag) {
            case 0 -> {
                String errorMsg = (String) result;
                done[0] = false;
                TeamFragment res = fragment;
                TextView statusText = this.statusText;
                // statusText may be null; every label update is then skipped, but the rest of the
                // flow still runs.
                if (statusText != null) statusText.setText(success ? res.getString(2131888364) : String.format(res.getString(2131888460), errorMsg));
                Team listener = team;
                Runnable[] callbacks = this.callbacks;
                if (success) {
                    handled[0] = true;
                    listener.setPassword("");
                    executor.execute(new ShowDialogRunnable2(res, listener, (byte) 2));
                    // A null first slot means no completion callback runs; the same array is also
                    // passed to the retry runnable.
                    Runnable callback = callbacks[0];
                    if (callback != null) callback.run();
                } else if (showRetry) {
                    if (statusText != null) statusText.setText(res.getString(2131888355));
                    executor.execute(new ShowRetryRunnable(res, listener, handler, callbacks, statusText, (byte) 0));
                }
            }
            default -> {
                // Differs from case 0 only in taking the message from an Exception, in passing 4
                // rather than 2 to the dialog runnable, and in passing 1 rather than 0 to the
                // retry runnable.
                Exception error = (Exception) result;
                done[0] = false;
                TeamFragment res = fragment;
                TextView statusText = this.statusText;
                if (statusText != null) statusText.setText(success ? res.getString(2131888364) : String.format(res.getString(2131888460), error.getMessage()));
                Team listener = team;
                Runnable[] callbacks = this.callbacks;
                if (success) {
                    handled[0] = true;
                    listener.setPassword("");
                    executor.execute(new ShowDialogRunnable2(res, listener, (byte) 4));
                    Runnable callback = callbacks[0];
                    if (callback != null) callback.run();
                } else if (showRetry) {
                    if (statusText != null) statusText.setText(res.getString(2131888355));
                    executor.execute(new ShowRetryRunnable(res, listener, handler, callbacks, statusText, (byte) 1));
                }
            }
        }
    }
}
