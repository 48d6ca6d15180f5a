package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on a background thread and reports its result or failure on the main thread.
 */
public final class AsyncTasks {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void run(Function2 task, SuccessListener onSuccess, ErrorCallback3 onError) {
        EXECUTOR.execute(new SwitchTask(task, onSuccess, onError, (byte) 16));
    }

    public static void execute(Function2 task, SuccessListener onSuccess, ErrorCallback3 onError) {
        run(task, onSuccess, onError);
    }

    public static void runTask(Function2 task, SuccessListener onSuccess, ErrorCallback3 onError) {
        run(task, onSuccess, onError);
    }
}
