package unnamed;

/**
 * What a preview surface was made for: the view that shows it.
 */
public final class SurfaceOwner {
    public final Object view;

    public SurfaceOwner(Object view) {
        this.view = view;
    }
}
