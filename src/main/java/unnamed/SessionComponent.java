package unnamed;

/**
 * The part of a camera pipe's component that makes one camera graph from its configuration. This
 * host has no camera device (see CameraPipeFactory), so no graph is made.
 */
public final class SessionComponent {
    public final ViewModelHolder2 parent;
    public final ContactListWriter module;
    public final BatchCallback session;

    public SessionComponent(ViewModelHolder2 parent, ContactListWriter module) {
        this.parent = parent;
        this.module = module;
        this.session = LazyFactory.create(() -> {
            throw new UnsupportedOperationException("No camera device for " + module.graphName);
        });
    }
}
