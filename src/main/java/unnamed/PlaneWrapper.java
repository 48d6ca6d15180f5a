package unnamed;

/** A frame's plane over the image plane it was read from. */
public final class PlaneWrapper implements ImagePlane {
    public final SourcePlane source;

    public PlaneWrapper(SourcePlane source) {
        this.source = source;
    }
}
