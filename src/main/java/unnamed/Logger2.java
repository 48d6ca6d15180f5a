package unnamed;

import android.util.Log;

/**
 * Error log of the crypto primitives.
 */
public abstract class Logger2 {
    public static final String TAG = "Crypto";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
