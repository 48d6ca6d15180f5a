package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

/**
 * When a dialog closes, drops the work its handler still holds and stops its executor, if any.
 */
public final class ExecutorShutdownListener implements DialogInterface.OnDismissListener {
    public final Handler handler;
    public final ExecutorService executor;
    public final byte kind;

    public ExecutorShutdownListener(Handler handler, ExecutorService executor, byte kind) {
        this.handler = handler;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.handler.removeCallbacksAndMessages(null);
        if (this.executor != null) {
            this.executor.shutdown();
        }
    }
}
