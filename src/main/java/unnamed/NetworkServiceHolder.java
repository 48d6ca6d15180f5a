package unnamed;

/**
 * Marker for holders of a network kit service.
 */
public interface NetworkServiceHolder {
}
