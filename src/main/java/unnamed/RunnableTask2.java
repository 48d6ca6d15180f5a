/*
 * Wraps a Runnable as a ScheduledTask. run delegates straight to the wrapped Runnable, and the
 * time and blocking flag go to the ScheduledTask constructor. toString gives Task[ followed by the
 * runnable's simple class name, @ and its identity string, then the submission time and Blocking
 * or Non-blocking, and a closing ].
 */
package unnamed;

public final class RunnableTask2 extends ScheduledTask {

    public final Runnable runnable;

    @Override
    public final void run() {
        // Exceptions from the wrapped runnable propagate unchanged to whoever runs the task.
        this.runnable.run();
    }

    public RunnableTask2(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.runnable = runnable;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStrings.identityHashString(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
