package unnamed;

/**
 * Preview use case: hands the camera's preview stream to the surface provider set on it.
 */
public final class Preview {
    public SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /**
     * Gives the preview use case a place to draw its frames.
     */
    public interface SurfaceProvider {

        void onSurfaceRequested(Preview preview);
    }
}
