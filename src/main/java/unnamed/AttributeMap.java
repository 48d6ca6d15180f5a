package unnamed;

/**
 * The attributes a SharedState is built over.
 */
public interface AttributeMap {
}
