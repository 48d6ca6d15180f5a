package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Opens a root certificate store kept under the app's device-protected storage, in
 * files/aegis/hmsrootcas.bks. It returns null when the file is absent or cannot be opened.
 */
public abstract class RootCaStore {
    static {
        Uri.parse("");
    }

    /**
     * The caller owns the returned stream and must close it; null means no store is available.
     */
    public static FileInputStream openRootCaStream(final Context context) {
        // Device-protected storage can be read before the user unlocks the device, so the file can
        // be opened during direct boot.
        final Context deviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
        final String separator = File.separator;
        final String s = StringBuilderUtils.appendAndBuild(new StringBuilder(StringBuilderUtils.appendAndBuild(new StringBuilder()
                .append(deviceProtectedStorageContext.getFilesDir()), separator, "aegis")), separator, "hmsrootcas.bks");
        final File file = new File(s);
        // The file is checked first, but it can vanish between this check and the open below; that
        // case goes to the catch and also returns null.
        if (file.exists()) {
            SecurityLog.info("");
            try {
                // Builds the same path as s again, step by step, before opening it.
                final StringBuilder sb = new StringBuilder();
                sb.append(deviceProtectedStorageContext.getFilesDir());
                sb.append(separator);
                sb.append("aegis");
                sb.append(separator);
                sb.append("hmsrootcas.bks");
                return new FileInputStream(sb.toString());
            }
            catch (FileNotFoundException ex) {
                SecurityLog.logError("", "FileNotFoundExceptio: ");
                return null;
            }
        }
        return null;
    }
}
