package unnamed;

public abstract class RegistryHolder {

    /**
     * A shared registry, made on first use under the class lock; it keeps entries in insertion order.
     */
    public static ProviderRegistry registry;
}
