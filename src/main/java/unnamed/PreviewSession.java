package unnamed;

/**
 * A preview's surface state: the pending capture, and the surface request and owner now in use.
 */
public final class PreviewSession {
    public TaggedTask captureTask;
    public SurfaceRequestHandle activeRequest;
    public SurfaceOwner activeOwner;
}
