package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each task on the main thread, posted to the main looper. */
public final class DefaultHandler extends Handler implements Executor {
    public final byte kind;

    public DefaultHandler(byte kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        post(task);
    }
}
