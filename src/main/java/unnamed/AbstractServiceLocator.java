/*
 * Resolves components through providers: get returns the provider's instance, or null when there
 * is no provider, and setOf returns the set that setOfProvider supplies.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class AbstractServiceLocator implements ComponentContainer {
    @Override
    public Object get(Class cls) {
        Provider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Set setOf(Class cls) {
        return (Set) setOfProvider(cls).get();
    }
}
