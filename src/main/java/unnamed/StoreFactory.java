package unnamed;

/** Makes the stores of a StoreHolder2. */
public interface StoreFactory {
}
