/*
 * Wraps a Runnable as a TimedTask built with the given long; run delegates to it, and toString
 * appends the runnable to the base text.
 */
package unnamed;

public final class DelayedRunnable extends TimedTask {
    public final Runnable runnable;

    public DelayedRunnable(Runnable runnable, long j) {
        super(j);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        return new StringBuilder(super.toString()).append(this.runnable).toString();
    }
}
