/*
 * Registers a tag handler under a newly created key when the class loads and exposes a shared
 * component registry through a volatile static field.
 */
package unnamed;

public abstract class RegistryHolder2 {
    public static volatile ComponentRegistry registry;

    static {
        RegistryFactory factory = RegistryFactory.instance;
        ComponentKey2 key = ComponentKey2.create();
        TypeTag tag = new TypeTag((byte) 5);
        factory.registry.register(key, new TagHandler(tag, (byte) 1));
    }

    public static final ComponentRegistry getRegistry() {
        ComponentRegistry registry = RegistryHolder2.registry;
        // When the registry was never assigned, fail is called, and if that returns, throw null
        // raises a NullPointerException.
        if (registry == null) {
            Logger5.fail("all");
            throw null;
        }
        return registry;
    }
}
