package unnamed;

/**
 * Hears how an app update check ended, on the main thread: whether an update was found, or the
 * message of a failed check.
 */
public interface UpdateCallback {
    void onResult(boolean hasUpdate);

    void onError(String message);
}
