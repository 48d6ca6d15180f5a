/*
 * Every accessor below delegates to getPreferences, so all nine names open one and the same
 * private preferences file, and a value written through any one of them is read back through any
 * other.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default preferences file (package name + "_preferences"), under the names its callers use. */
public abstract class PreferenceHelper {

    /**
     * The file name is built from the running package, so a package "a.b" gives "a.b_preferences";
     * MODE_PRIVATE keeps the file to this app.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Delegates unchanged and returns the same file as getPreferences.
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences of(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences open(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences get(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getInstance(Context context) {
        return getPreferences(context);
    }
}
