package unnamed;

/**
 * What an opened camera reports about itself: whether it can deliver YUV frames.
 */
public final class CameraDetails {
    public final boolean yuvSupported;

    public CameraDetails(boolean yuvSupported) {
        this.yuvSupported = yuvSupported;
    }
}
