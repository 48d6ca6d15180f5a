package unnamed;

/** Owner of a ServiceHolder. */
public interface ServiceOwner {
}
