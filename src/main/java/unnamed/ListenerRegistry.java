/*
 * Graph node for one Firebase component, holding the nodes it depends on and the nodes that depend
 * on it.
 */
package unnamed;

import com.google.firebase.components.Component;

import java.util.HashSet;

public final class ListenerRegistry {
    public final HashSet<ListenerRegistry> dependencies = new HashSet<>();
    public final HashSet<ListenerRegistry> dependents = new HashSet<>();
    public final Component<?> host;

    public ListenerRegistry(Component<?> viewHost) {
        this.host = viewHost;
    }
}
