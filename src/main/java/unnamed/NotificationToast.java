package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a real-time notification's text as a toast; posted to the main thread.
 */
public final class NotificationToast implements Runnable {
    public final byte kind;
    public final Context context;
    public final String text;

    public NotificationToast(Context context, String text, byte kind) {
        this.kind = kind;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void run() {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
