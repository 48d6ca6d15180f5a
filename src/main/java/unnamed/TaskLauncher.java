package unnamed;

/**
 * Provides one of the objects of the app's component for a scope, picked by id.
 */
public final class TaskLauncher implements BaseCallback {
    public final AppComponent component;
    public final ScopeHolder scope;
    public final int id;
    public final byte kind;

    public TaskLauncher(AppComponent component, ScopeHolder scope, int id, byte kind) {
        this.component = component;
        this.scope = scope;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return component.provide(scope, id);
    }
}
