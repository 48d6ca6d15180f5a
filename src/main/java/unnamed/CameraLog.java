package unnamed;

import android.util.Log;

/**
 * The camera pipeline's logging switch.
 */
public final class CameraLog {
    private CameraLog() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
