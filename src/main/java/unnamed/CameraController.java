package unnamed;

import android.os.Handler;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The camera stack's controller: its camera repository, its executor and the handler that posts
 * initialisation retries, its state, and the future of its shutdown. Its shutdown step clears the
 * repository, drops pending retries and completes the shutdown future. pipeline is its frame
 * pipeline.
 */
public final class CameraController implements CompleterResolver {
    public final CameraRepository repository = new CameraRepository();
    public final Object initLock = new Object();
    public final Handler handler;
    public final Executor executor;
    public int initState = 1;
    public ListenableFuture shutdownFuture;
    public ImagePipeline pipeline;

    public CameraController(Handler handler, Executor executor) {
        this.handler = handler;
        this.executor = executor;
    }

    public static void shutdownExecutor(Executor executor) {
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public Object resolve(FutureResult completer) {
        repository.entries.clear();
        handler.removeCallbacksAndMessages("retry_token");
        completer.set(null);
        return "CameraX shutdownInternal";
    }
}
