package unnamed;

import android.os.Build;

/** The platform's SDK level, or null when not running on Android. */
public final class AndroidVersion {
    public static final Integer sdkInt = readSdkInt();

    private AndroidVersion() {
    }

    private static Integer readSdkInt() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable notAndroid) {
            return null;
        }
    }
}
