package unnamed;

/** Told once the app settings have been fetched, and whether restrictive parameters are on. */
public interface SettingsCallback {
    void onCompleted(boolean enabled);
}
