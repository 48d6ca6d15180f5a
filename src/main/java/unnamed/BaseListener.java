package unnamed;

/** Base type of the listeners that hear a request source's lifecycle. */
public interface BaseListener {
}
