package unnamed;

/**
 * UI step of a team cloud call that failed. Kind 16, the invite code change: the progress dialog
 * closes and the error is shown; the edit dialog stays open.
 */
public final class UiTaskRunnable implements Runnable {
    public final ParseResultCallback callback;
    public final AlertDialog2 dialog;
    public final String message;
    public final byte kind;

    public UiTaskRunnable(ParseResultCallback callback, AlertDialog2 dialog, String message, byte kind) {
        this.callback = callback;
        this.dialog = dialog;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        AlertDialog2 progress = callback.onErrorAction;
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        callback.fragment.showMessage(message);
    }
}
