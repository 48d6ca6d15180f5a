package unnamed;

import java.util.LinkedHashMap;

/** The injectors made so far, one per provider class, in the order they were first asked for. */
public final class ProviderRegistry extends LinkedHashMap<Class<?>, Injector> {
    public final byte kind;

    public ProviderRegistry(byte kind) {
        this.kind = kind;
    }

    public Injector resolve(ExtensionProvider provider) {
        return computeIfAbsent(provider.getClass(), key -> provider.get());
    }
}
