package unnamed;

/** The capture step of an image pipeline: the reader that captured frames are taken from. */
public final class CaptureNode {
    public Object imageReader;
}
