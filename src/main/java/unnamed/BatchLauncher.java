package unnamed;

/**
 * Provides one of the objects of a camera graph's component, picked by id.
 */
public final class BatchLauncher implements BaseCallback {
    public final ViewModelHolder2 component;
    public final int id;

    public BatchLauncher(ViewModelHolder2 component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        return component.provide(id);
    }
}
