package unnamed;

/** Thrown when a failed future gives no cause. */
public final class MissingCauseException extends NullPointerException {
}
