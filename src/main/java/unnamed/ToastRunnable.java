package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast when run; the kind is the toast duration (0 short, 1 long).
 */
public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final byte kind;

    public ToastRunnable(Context context, String message, byte kind) {
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, this.kind).show();
    }
}
