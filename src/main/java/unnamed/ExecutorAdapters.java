package unnamed;

import java.util.concurrent.Executor;

public abstract class ExecutorAdapters {

    /**
     * Wraps {@code executor} in a {@link SerialTaskExecutor}.
     *
     * @param executor executor the returned instance delegates to
     * @return the wrapping {@link TaskExecutor}
     */
    public static final TaskExecutor fromExecutor(Executor executor) {
        return new SerialTaskExecutor(executor);
    }
}
