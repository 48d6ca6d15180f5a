package unnamed;

/**
 * Marker for the network kit's callbacks; it declares no members.
 */
public interface Callback {
}
