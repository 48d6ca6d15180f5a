package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the import threads of the batch list: kind 5 reads CSV files, kind 6 Excel files. */
public final class WorkerThreadFactory implements ThreadFactory {

    public final byte kind;
    public final AtomicInteger count = new AtomicInteger();

    public WorkerThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String prefix = kind == 5 ? "csv-import-" : "excel-import-";
        return new Thread(runnable, prefix + count.incrementAndGet());
    }
}
