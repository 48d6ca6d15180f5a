package unnamed;

/** Builds a component from the dependencies of its container. */
public interface ComponentFactory {
    Object createComponent(DependencyContainer container);
}
