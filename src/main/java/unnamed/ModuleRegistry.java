package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The optional modules of the network kit (such as "ai") that are installed, by name. */
public final class ModuleRegistry {
    public static final ModuleRegistry instance = new ModuleRegistry();
    private final ConcurrentHashMap<String, Object> modules = new ConcurrentHashMap<>();

    public Object getModule(String name) {
        return modules.get(name);
    }

    public void register(String name, Object module) {
        modules.put(name, module);
    }
}
