package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An executor shared by the camera and task code: the main-thread one posts each task to the main
 * looper; the direct ones (kind 6 among them) run each task at once on the calling thread.
 */
public final class ComponentKey2 implements Executor {
    private static final ComponentKey2 MAIN = new ComponentKey2((byte) 0);
    private static final ComponentKey2 DIRECT = new ComponentKey2((byte) 6);

    public final byte kind;
    private final Handler handler;

    public ComponentKey2(byte kind) {
        this.kind = kind;
        this.handler = kind == 0 ? new Handler(Looper.getMainLooper()) : null;
    }

    /** The main-thread executor. */
    public static ComponentKey2 getInstance() {
        return MAIN;
    }

    /** The direct executor. */
    public static ComponentKey2 create() {
        return DIRECT;
    }

    /** The direct executor. */
    public static ComponentKey2 executor() {
        return DIRECT;
    }

    @Override
    public void execute(Runnable task) {
        if (handler == null) {
            task.run();
        } else if (!handler.post(task)) {
            throw new IllegalStateException(handler + " is shutting down");
        }
    }
}
