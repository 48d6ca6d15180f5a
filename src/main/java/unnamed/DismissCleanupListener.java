package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

/**
 * When a polling dialog closes (kind 1: the team invite QR dialog), drops its pending UI
 * callbacks and stops its worker thread.
 */
public final class DismissCleanupListener implements DialogInterface.OnDismissListener {
    public final Handler handler;
    public final ExecutorService executor;
    public final byte kind;

    public DismissCleanupListener(Handler handler, ExecutorService executor, byte kind) {
        this.handler = handler;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacksAndMessages(null);
        executor.shutdownNow();
    }
}
