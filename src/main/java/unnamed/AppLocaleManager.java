package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import cn.ixmetec.hxhapp.HXHApplication;

/** The app-wide night mode and the locales the app asked for. */
public abstract class AppLocaleManager {

    /** Locales requested for the app before API 33; null while none were set. */
    public static LocaleListCompat requestedLocales;

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** Applies a night mode chosen at run time; the open activities are recreated by AppCompat. */
    public static void applyNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** The platform LocaleManager (API 33 and later), or null when the application is not up yet. */
    public static Object getLocaleManager() {
        HXHApplication app = HXHApplication.instance;
        return app == null ? null : app.getSystemService("locale");
    }
}
