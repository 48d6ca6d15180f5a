package unnamed;

/** Stand-in for the camera library's TextureView preview implementation (not served): the surface request it answers. */
public final class TextureRenderer extends PreviewRenderer {
    public PreviewSurfaceRequest request;
}
