/*
 * A single shared object that is both a coroutine dispatcher and a plain Executor. Each task goes
 * to a parallelism-limited view of Dispatchers.IO, created at class load. execute dispatches a
 * task with an empty coroutine context, getExecutor returns the object itself, and close always
 * throws.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final IoDispatcher INSTANCE;
    public static final CoroutineDispatcher dispatcher;

    static {
        IoDispatcher ioDispatcher = new IoDispatcher();
        INSTANCE = ioDispatcher;
        // A view of the IO dispatcher's elastic pool, not bounded by Dispatchers.IO's own limit.
        CoroutineDispatcher scheduler = Dispatchers.getIO();
        int processors = SystemPropsKt.getAVAILABLE_PROCESSORS();
        // parallelism is at least 64 unless overridden by the system property
        dispatcher = scheduler.limitedParallelism(SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", 64 >= processors ? 64 : processors, 1, Integer.MAX_VALUE));
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        dispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final Executor getExecutor() {
        return this;
    }

    @Override
    public final void close() {
        // Refused unconditionally, so closing this executor, for example through
        // try-with-resources, always ends in IllegalStateException.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable runnable) {
        dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
