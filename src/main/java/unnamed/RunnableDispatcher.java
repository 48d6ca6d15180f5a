/*
 * Wraps a Runnable array as a single Runnable; run calls the first element if it is non-null, with
 * identical behaviour for mode 0 and every other mode. The array needs at least one element.
 */
package unnamed;

public final class RunnableDispatcher implements Runnable {
    public final byte mode;
    public final Runnable[] runnables;

    public RunnableDispatcher(Runnable[] runnables, byte mode) {
        this.mode = mode;
        this.runnables = runnables;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Runnable runnable = this.runnables[0];
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                Runnable runnable2 = this.runnables[0];
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
        }
    }
}
