/*
 * Applies a total row count to a ConnectionFinder reporter on whatever thread runs it. It stores
 * the clamped total as maxProgress, sets that value as the maximum of the ProgressBar held in
 * routeSelector, and then refreshes the progress text.
 */
package unnamed;

import android.widget.ProgressBar;

/** Sets the number of rows a spreadsheet import's progress dialog counts up to. */
public final class ProgressTask implements Runnable {
    public final Object reporter;
    public final int total;
    public final byte kind;

    public ProgressTask(Object reporter, int total, byte kind) {
        this.reporter = reporter;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConnectionFinder reporter = (ConnectionFinder) this.reporter;
        // A total of 0 or less becomes 1, so the bar's maximum is never 0.
        reporter.maxProgress = Math.max(1, total);
        ProgressBar bar = (ProgressBar) reporter.routeSelector;
        if (bar != null) {
            bar.setMax(reporter.maxProgress);
        }
        reporter.updateProgressText();
    }
}
