package unnamed;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs each task in the thread that invokes {@link
 * Executor#execute execute}.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        // Runs synchronously, so execute returns only after the task ends, and the task's
        // exceptions reach the caller.
        command.run();
    }

    @Override
    public String toString() {
        return "DirectExecutor";
    }
}
