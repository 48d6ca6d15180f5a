package unnamed;

/**
 * The options a camera is opened with: whether YUV frames are asked for.
 */
public final class CameraOptions {
    public final Option yuvOption;

    public CameraOptions(boolean yuv) {
        this.yuvOption = new Option(yuv);
    }

    /** One option that is on or off. */
    public static final class Option {
        public final boolean enabled;

        public Option(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
