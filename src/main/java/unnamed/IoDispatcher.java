package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {
    public static final IoDispatcher INSTANCE;
    public static final TaskContainer dispatcher;

    static {
        IoDispatcher ioDispatcher = new IoDispatcher();
        INSTANCE = ioDispatcher;
        IoScheduler scheduler = IoScheduler.INSTANCE;
        int processors = SystemInfo.availableProcessors;
        // parallelism is at least 64 unless overridden by the system property
        dispatcher = scheduler.limitedTo(SystemProps.intProperty(64 >= processors ? 64 : processors, 12, "kotlinx.coroutines.io.parallelism"));
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        dispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable runnable) {
        submit(CoroutineDefaults.EMPTY, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
