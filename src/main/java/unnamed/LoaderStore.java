package unnamed;

/** The view model that keeps a loader manager's loaders across configuration changes. */
public final class LoaderStore {
    public static final ViewModelFactoryHolder FACTORY = modelClass -> new LoaderStore();

    public final SparseObjectArray loaders = new SparseObjectArray();
}
