package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs each task on the main thread through the main-looper handler of its executor holder.
 */
public final class MainHandlerCallback implements Executor {
    public final ProductSyncer owner;

    public MainHandlerCallback(ProductSyncer owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable task) {
        ((Handler) owner.holder).post(task);
    }
}
