package unnamed;

import android.content.Context;

/** The context of the package a configuration is kept for. */
public final class PackageHolder {
    public final Context context;

    public PackageHolder(Context context) {
        this.context = context;
    }
}
