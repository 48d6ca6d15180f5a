/*
 * Adds each advance to done and computes a percentage of total only when total is positive.
 */
package unnamed;

public final class ProgressTracker {
    public long total;
    public long done;

    public void advance(long n) {
        this.done += n;
        long t = this.total;
        if (t > 0) {
            long pct = (this.done * 100) / t;
        }
    }
}
