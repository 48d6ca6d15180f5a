package unnamed;

/**
 * Hears how an app update check ended, on the main thread: an update is there (forced when the
 * installed version may no longer be used), there is none, or the check failed with a message.
 */
public interface UpdateCallback {
    void onUpdateAvailable(boolean forced);

    void onNoUpdate();

    void onCheckFailed(String message);
}
