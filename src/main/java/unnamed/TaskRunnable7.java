/*
 * Two-step release task. Kind 0 posts a kind 1 copy to the scheduled executor and returns, so the
 * release itself runs there. Any other kind releases target unless its released flag is already
 * set.
 */
package unnamed;

public final class TaskRunnable7 implements Runnable {
    public final byte kind;
    public final tu4 target;

    public TaskRunnable7(tu4 recorder, byte b) {
        this.kind = b;
        this.target = recorder;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        tu4 recorder = this.target;
        switch (b) {
            case (byte) 0:
                ExecutorProvider.getScheduledExecutor().execute(new TaskRunnable7(recorder, (byte) 1));
                return;
            default:
                if (!recorder.released) {
                    recorder.release();
                    return;
                }
                return;
        }
    }
}
