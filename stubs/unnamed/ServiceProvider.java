package unnamed;

/** Stand-in for the camera library's provider of one object of a camera graph, picked by id; the app's component makes it. */
public final class ServiceProvider implements BaseCallback {
    public final AppComponent component;
    public final ScopeHolder scope;
    public final ViewModelHolder graph;
    public final int id;

    public ServiceProvider(AppComponent component, ScopeHolder scope, ViewModelHolder graph, int id) {
        this.component = component;
        this.scope = scope;
        this.graph = graph;
        this.id = id;
    }

    @Override
    public Object get() {
        return component.provide(scope, id);
    }
}
