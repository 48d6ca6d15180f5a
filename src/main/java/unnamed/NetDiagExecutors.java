/*
 * Sets up the single-thread pool behind diagnosticExecutor. The static block runs after the field
 * is initialised, so the executor is attached to an object that already exists.
 */
package unnamed;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.ThreadPoolExcutorEnhance;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class NetDiagExecutors {
    public static final LegacyLoadCallback diagnosticExecutor = new LegacyLoadCallback((byte) 25, false);

    static {
        // One thread and a queue of 48 tasks; when the queue is full, DiscardOldestPolicy drops
        // the oldest queued task so the new one can enter.
        ThreadPoolExecutor executor = new ThreadPoolExcutorEnhance(1,
                1, 300,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(48), ExecutorsUtils.createThreadFactory("NetworkKit_Netdiag"),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        NetDiagExecutors.diagnosticExecutor.executor = executor;
        // The single core thread may exit after 300 idle seconds and is recreated when the next
        // task arrives.
        executor.allowCoreThreadTimeOut(true);
    }
}
