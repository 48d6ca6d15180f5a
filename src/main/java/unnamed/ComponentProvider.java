package unnamed;

/**
 * Hands out one component, kept under its class when a set of providers is collected.
 */
public final class ComponentProvider {
    public final Object component;

    public ComponentProvider(Object component) {
        this.component = component;
    }
}
