package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors shared by the camera code: getScheduledExecutor runs tasks on the main thread. */
public final class ExecutorProvider {
    private static volatile Executor mainExecutor;

    private ExecutorProvider() {
    }

    public static Executor getScheduledExecutor() {
        if (mainExecutor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainExecutor = handler::post;
        }
        return mainExecutor;
    }
}
