package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared pool for work off the main thread, with a way back to the main thread.
 */
public final class BackgroundExecutor {
    public static final BackgroundExecutor shared = new BackgroundExecutor();

    public final ExecutorService pool = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "background-executor");
        thread.setDaemon(true);
        return thread;
    });
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static BackgroundExecutor getInstance() {
        return shared;
    }

    public void execute(Runnable task) {
        this.pool.execute(task);
    }

    public void postToMain(Runnable task) {
        this.mainHandler.post(task);
    }
}
