/*
 * Pushes one batch progress update, completed of total, into a ConnectionFinder dialog when run,
 * and does nothing if that dialog is no longer showing.
 */
package unnamed;

import cn.ixmetec.hxhapp.ViewBatchesActivity;

public final class BatchProgressRunnable implements Runnable {
    public final int completed;
    public final int total;

    public final ViewBatchesActivity activity;
    public final ConnectionFinder reporter;

    public BatchProgressRunnable(ViewBatchesActivity activity, ConnectionFinder reporter, int completed, int total) {
        this.reporter = reporter;
        this.completed = completed;
        this.total = total;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ConnectionFinder reporter = this.reporter;
        if (reporter.isDialogShowing()) {
            reporter.setProgress(completed);
            // The third format argument is a percentage: completed 3 of total 12 gives 3 * 100 /
            // 12 = 25.0.
            reporter.setStatusText(activity.getString(2131886243, completed, total, (double) completed * 100d / (double) total));
        }
    }
}
