package unnamed;

/** Logs the work of a StoreHolder2's store. */
public interface StoreLogger {
}
