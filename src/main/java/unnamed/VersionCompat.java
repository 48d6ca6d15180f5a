package unnamed;

import android.content.pm.PackageInfo;

/** The long version code of a package (API 28 and later). */
public abstract class VersionCompat {

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }
}
