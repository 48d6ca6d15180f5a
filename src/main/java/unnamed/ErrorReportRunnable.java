package unnamed;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;

/**
 * Reports a failed LAN sync connection on the main thread: kind 0 the client's connect, kind 3 the
 * server's accept; the step bar shows the failure and the message line the error.
 */
public final class ErrorReportRunnable implements Runnable {
    public final EnhancedLanSyncActivity activity;
    public final Exception error;
    public final byte kind;

    public ErrorReportRunnable(EnhancedLanSyncActivity activity, Exception error, byte kind) {
        this.activity = activity;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.pairingProgress != null) {
            activity.pairingProgress.setFailed(true);
        }
        String message = error.getMessage();
        activity.showMessage(message != null ? message : error.toString());
    }
}
