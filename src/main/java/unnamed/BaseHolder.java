package unnamed;

/** Base of the mutable value holders. */
public abstract class BaseHolder {
}
