/*
 * Builds one shared ThreadPoolExecutor when the class loads, sized from ExecutorConfig, with an
 * unbounded task queue and a one-second keep-alive.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE;
    public final ThreadPoolExecutor executor;

    static {
        INSTANCE = new ExecutorHolder();
    }

    public ExecutorHolder() {
        final ExecutorConfig config = ExecutorConfig.INSTANCE;
        final int corePoolSize = ExecutorConfig.corePoolSize;
        final int maxPoolSize = ExecutorConfig.maxPoolSize;
        final LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1L, TimeUnit.SECONDS, linkedBlockingQueue);
        // Lets even core threads end after one idle second, so an unused pool drops to zero
        // threads.
        this.executor.allowCoreThreadTimeOut(true);
        final Object key = ExecutorConfig.INSTANCE.key;
    }
}
