package unnamed;

/**
 * Hands out an object of the asked class that stands behind this one, or null.
 */
public interface ItemLike {
    Object resolve(Class clazz);
}
