package unnamed;

/**
 * Converts one value into a CallbackHolder.
 */
public interface ValueMapper {
   CallbackHolder map(Object v);
}
