package unnamed;

/**
 * Zoom suggestion defaults: the ratio a suggestion falls back to when the camera does not take it.
 */
public final class ScaleDefaults {
    public static final int VALUE = 0;
}
