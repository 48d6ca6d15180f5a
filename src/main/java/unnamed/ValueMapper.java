package unnamed;

/**
 * Converts one value into another.
 */
public interface ValueMapper {
   Object map(Object v);
}
