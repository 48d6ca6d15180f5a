package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Gives the app's code the system notification manager.
 */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
