package unnamed;

/**
 * The camera a graph uses, which an open request brings up.
 */
public interface VirtualCamera {
}
