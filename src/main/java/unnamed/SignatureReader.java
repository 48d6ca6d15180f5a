package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads the signing certificates of an installed package. */
public interface SignatureReader {
    Signature[] getPackageSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException;
}
