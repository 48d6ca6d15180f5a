package unnamed;

/**
 * Keys of the values that CameraX adds to its capture requests.
 */
public final class Keys {
    public static final String TAG_KEY = "camerax.tag_bundle";

    private Keys() {
    }
}
