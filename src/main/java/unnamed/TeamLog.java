package unnamed;

import android.util.Log;

/**
 * Logs the team tab's warnings and errors under one tag.
 */
public final class TeamLog {
    private static final String TAG = "TeamFragment";

    private TeamLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
