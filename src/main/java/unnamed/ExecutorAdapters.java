package unnamed;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public abstract class ExecutorAdapters {

    /**
     * Wraps {@code executor} in a coroutine dispatcher.
     *
     * @param executor executor the returned instance delegates to
     * @return the wrapping {@link CoroutineDispatcher}
     */
    public static final CoroutineDispatcher fromExecutor(Executor executor) {
        return ExecutorsKt.from(executor);
    }
}
