/*
 * Holds a volatile shared registry slot; loading the class registers a TagHandler around a code-4
 * TypeTag under ComponentKey2's key.
 */
package unnamed;

public abstract class SharedHolder {
    public static volatile ComponentRegistry instance;

    static {
        RegistryFactory factory = RegistryFactory.instance;
        ComponentKey2 key = ComponentKey2.getInstance();
        TypeTag tag = new TypeTag((byte) 4);
        factory.registry.register(key, new TagHandler(tag, (byte) 1));
    }
}
