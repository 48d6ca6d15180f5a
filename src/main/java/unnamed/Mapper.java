package unnamed;

/**
 * Turns one value into another (a list's elements as they are read, a touch offset into a position).
 */
public interface Mapper {
    Object map(Object value);
}
