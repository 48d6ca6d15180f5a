package unnamed;

/** The platform the code runs on: marker is 1 on an Android runtime and 0 elsewhere. */
public final class PlatformInfo {
    public static final int marker = onAndroid() ? 1 : 0;

    private PlatformInfo() {
    }

    private static boolean onAndroid() {
        try {
            Class.forName("android.app.Application");
            return true;
        } catch (Throwable notAndroid) {
            return false;
        }
    }
}
