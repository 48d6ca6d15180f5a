/*
 * Checks whether the shared-preferences XML file named by the hashed key is larger than maxLimit
 * bytes, and logs a warning when it is.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class CacheFileSizeChecker {
    public static boolean isFileOverLimit(Context context, int maxLimit, String key) {
        String prefFileName = CacheNaming.hashedName(context, key).concat(".xml");
        File file = new File(context.getFilesDir(), "../shared_prefs/".concat(prefFileName));
        // If the first path is missing, a package-prefixed name two levels up is tried;
        // File.length() returns 0 for a missing file, so the result is false when neither exists.
        if (!file.exists()) {
            String prefixedFileName = context.getPackageName() + "_" + prefFileName;
            file = new File(context.getFilesDir(), "../../shared_prefs/".concat(prefixedFileName));
        }
        long fileLen = file.length();
        if (fileLen > maxLimit) {
            Logger5.warn(
                    String.format(
                            "reach local file limited size - file len: %d limitedSize: %d",
                            fileLen, maxLimit));
            return true;
        }
        return false;
    }
}
