package unnamed;

import java.util.Set;

public abstract class AbstractServiceLocator implements ComponentLookup {
    @Override
    public Object get(Class cls) {
        // Returns null when there is no provider for cls, instead of throwing.
        ValueProvider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public Set getAll(Class cls) {
        return (Set) getSetProvider(cls).get();
    }
}
