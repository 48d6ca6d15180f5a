package unnamed;

/** The site of the scene the app runs in, when it set one. */
public final class SceneHelper {
    private static final SceneHelper INSTANCE = new SceneHelper();
    public volatile String sceneSite;

    public static SceneHelper getInstance() {
        return INSTANCE;
    }
}
