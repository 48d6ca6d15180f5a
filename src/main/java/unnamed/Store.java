package unnamed;

/** The store a StoreHolder2 holds. */
public interface Store {
}
