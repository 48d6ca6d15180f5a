package unnamed;

/** Stand-in for the camera library's preview view implementation (not served): the view that shows the frames. */
public abstract class PreviewRenderer {
}
