/*
 * Checks that a list of Firebase components can be ordered by their dependencies, and fails when
 * they cannot. Each component is wrapped in a ListenerRegistry node and indexed under every
 * interface it provides. Non-deferred dependencies then become links in both directions between
 * nodes. Finally, nodes with no dependents are peeled off one by one, and any nodes left over
 * signal a cycle. Nothing is returned, and each resolved node's dependents set is emptied along
 * the way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public abstract class DependencyResolver {
    public static void resolveOrder(ArrayList<Component<?>> plugins) {
        HashMap<DependencyKey, Set<ListenerRegistry>> capabilityToPlugin = new HashMap<>(plugins.size());
        for (Component<?> plugin : plugins) {
            ListenerRegistry component = new ListenerRegistry(plugin);

            for (Class<?> capability : plugin.getProvidedInterfaces()) {
                // The key's second part is true for non-value components. This matches
                // Dependency.isSet() in the edge lookup below, so set contributions and single
                // values are kept in separate buckets.
                DependencyKey key = new DependencyKey(capability, !plugin.isValue());

                if (!capabilityToPlugin.containsKey(key)) {
                    capabilityToPlugin.put(key, new HashSet<ListenerRegistry>());
                }

                Set<ListenerRegistry> existingPlugins = capabilityToPlugin.get(key);
                // Several non-value components may share a key. A value component is rejected once
                // its key already has a provider: the helper gets the capability and the message
                // parts, and the method returns.
                if (!existingPlugins.isEmpty() && plugin.isValue()) {
                    ExceptionThrower4.throwIllegalArgumentAppended(capability, ".", "Multiple components provide ");
                    return;
                }

                existingPlugins.add(component);
            }
        }

        for (Set<ListenerRegistry> components : capabilityToPlugin.values()) {
            for (ListenerRegistry component : components) {
                for (Dependency dep : component.host.getDependencies()) {
                    // Deferred dependencies add no edge, so they cannot form a cycle. A dependency
                    // with no provider in the list is skipped as well.
                    if (dep.isDeferred()) continue;

                    Set<ListenerRegistry> deps = capabilityToPlugin.get(new DependencyKey(dep.getInterface(), dep.isSet()));
                    if (deps == null) continue;

                    for (ListenerRegistry requiredComponent : deps) {
                        component.dependencies.add(requiredComponent);
                        requiredComponent.dependents.add(component);
                    }
                }
            }
        }

        Set<ListenerRegistry> components = new HashSet<>();
        for (Set<ListenerRegistry> componentSet : capabilityToPlugin.values()) {
            components.addAll(componentSet);
        }

        int nodesResolved = 0;
        Set<ListenerRegistry> nodesReady = new HashSet<>();

        // Start from the nodes that nothing depends on. Removing a node releases each of its
        // dependencies whose last dependent it was.
        for (ListenerRegistry component : components) {
            if (component.dependents.isEmpty()) {
                nodesReady.add(component);
            }
        }

        // Example: A depends on B, and B depends on C. Only A starts ready. Removing A frees B,
        // and removing B frees C, which gives 3 resolved nodes.
        while (!nodesReady.isEmpty()) {
            ListenerRegistry component = nodesReady.iterator().next();
            nodesReady.remove(component);
            nodesResolved++;

            for (ListenerRegistry depComponent : component.dependencies) {
                depComponent.dependents.remove(component);
                if (depComponent.dependents.isEmpty()) {
                    nodesReady.add(depComponent);
                }
            }
        }

        // Fewer resolved nodes than plugins means some nodes never lost all their dependents. The
        // ones that still have both dependents and dependencies are reported as the cycle.
        if (nodesResolved != plugins.size()) {
            ArrayList<Component<?>> remainingCycles = new ArrayList<>();
            for (ListenerRegistry component : components) {
                if (!component.dependents.isEmpty() && !component.dependencies.isEmpty()) {
                    remainingCycles.add(component.host);
                }
            }

            throw new MessageException2("Dependency cycle detected: " + Arrays.toString(remainingCycles.toArray()));
        }
    }
}
