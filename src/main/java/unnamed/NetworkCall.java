package unnamed;

/**
 * The network kit's call as its connection events name it.
 */
public interface NetworkCall {
}
