package unnamed;

/**
 * The key under which a provided component is kept in a component map.
 */
public final class ComponentKey {
}
