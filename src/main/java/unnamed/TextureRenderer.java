package unnamed;

/**
 * The TextureView implementation of the camera preview: the surface request it answers.
 */
public final class TextureRenderer extends PreviewRenderer {
    public PreviewSurfaceRequest request;
}
