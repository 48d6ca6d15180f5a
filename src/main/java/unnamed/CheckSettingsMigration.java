/*
 * Keeps the check settings in a separate preferences file. getMigratedPreferences opens that file
 * and, while its marker flag is unset, copies each listed key that exists in PreferenceHelper's
 * preferences. It sets the marker in the same editor batch. applyDefaults calls it first, then
 * fills four keys only where they are still absent. The copy helpers skip keys missing from the
 * source, so a missing key stays missing instead of turning into null or false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the check-function preferences in their own hxh_check_settings file,
 * copying them over once from the preferences returned by PreferenceHelper,
 * and writes first-run defaults for that file.
 */
public abstract class CheckSettingsMigration {

    /**
     * Writes only when source holds the key, so the null fallback is never stored. A key stored
     * under another type makes getString throw ClassCastException.
     */
    public static void copyString(SharedPreferences source, SharedPreferences.Editor target, String key) {
        if (source.contains(key)) {
            target.putString(key, source.getString(key, null));
        }
    }

    /**
     * Same rule as copyString: an absent key is not written, so the false fallback never reaches
     * the target.
     */
    public static void copyBoolean(SharedPreferences source, SharedPreferences.Editor target, String key) {
        if (source.contains(key)) {
            target.putBoolean(key, source.getBoolean(key, false));
        }
    }

    /**
     * One-time copy of the check-function keys into hxh_check_settings,
     * guarded by a marker so it only runs while the marker is not yet set.
     */
    public static SharedPreferences getMigratedPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        SharedPreferences dest = appContext.getSharedPreferences("hxh_check_settings", Context.MODE_PRIVATE);
        // Once the marker is true, later calls skip the copy, so source values changed afterwards
        // are never copied again.
        if (!dest.getBoolean("check_settings_migrated_v1", false)) {
            SharedPreferences source = PreferenceHelper.open(appContext);
            SharedPreferences.Editor edit = dest.edit();
            copyString(source, edit, "check_quantity_save_mode");
            copyString(source, edit, "check_quantity_import_mode");
            copyBoolean(source, edit, "auto_open_calculator");
            copyBoolean(source, edit, "enable_scan_timeout");
            // Copied inline because there is no int helper. The 0 fallback cannot be used, since
            // contains was checked first.
            if (source.contains("scan_timeout_seconds")) {
                edit.putInt("scan_timeout_seconds", source.getInt("scan_timeout_seconds", 0));
            }
            copyBoolean(source, edit, "enable_qr");
            copyBoolean(source, edit, "support_other_barcodes");
            copyString(source, edit, "theme_mode");
            copyString(source, edit, "selected_area");
            copyBoolean(source, edit, "check_isFirstRun");
            // The marker goes into the same editor batch as the copied values, so one apply covers
            // both.
            edit.putBoolean("check_settings_migrated_v1", true);
            edit.apply();
        }

        // Reopens the same named file. Within a process getSharedPreferences returns the same
        // instance, so the edits applied above are visible.
        return appContext.getSharedPreferences("hxh_check_settings", Context.MODE_PRIVATE);
    }

    /**
     * Migration runs first, so migrated values count as present and are not overwritten. On a
     * fresh install with no source keys, the result is add, true, 60 and system.
     */
    public static void applyDefaults(Context context) {
        SharedPreferences prefs = getMigratedPreferences(context);
        // The editor is created lazily and applied only if at least one default was missing, so a
        // fully populated file causes no write.
        SharedPreferences.Editor edit = null;
        if (!prefs.contains("check_quantity_save_mode")) {
            if (edit == null) edit = prefs.edit();
            edit.putString("check_quantity_save_mode", "add");
        }
        if (!prefs.contains("enable_scan_timeout")) {
            if (edit == null) edit = prefs.edit();
            edit.putBoolean("enable_scan_timeout", true);
        }
        if (!prefs.contains("scan_timeout_seconds")) {
            if (edit == null) edit = prefs.edit();
            edit.putInt("scan_timeout_seconds", 60);
        }
        if (!prefs.contains("theme_mode")) {
            if (edit == null) edit = prefs.edit();
            edit.putString("theme_mode", "system");
        }
        if (edit != null) {
            edit.apply();
        }
    }
}
