package unnamed;

/** Whether the server turned app indexing on for the codeless setup. */
public final class AsyncInitGuard {
    public static volatile Boolean appIndexingEnabled = Boolean.FALSE;

    private AsyncInitGuard() {
    }
}
