package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The process's shared executor for small database writes off the calling thread. */
public final class TaskExecutors {
    private static TaskExecutors instance;

    public final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();

    public static synchronized TaskExecutors getInstance() {
        if (instance == null) {
            instance = new TaskExecutors();
        }
        return instance;
    }
}
