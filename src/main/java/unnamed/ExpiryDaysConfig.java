package unnamed;

import android.content.Context;

/** How many days before expiry a batch counts as expiring, as chosen in the settings (default 7). */
public abstract class ExpiryDaysConfig {

    public static final int DEFAULT_DAYS = 7;

    public static int getExpiryDays(Context context) {
        return PreferenceHelper.getPreferences(context).getInt("expiring_threshold_days", DEFAULT_DAYS);
    }

    public static int getDays(Context context) {
        return getExpiryDays(context);
    }

    public static int getWarningDays(Context context) {
        return getExpiryDays(context);
    }
}
