package unnamed;

/** The value an unmodifiable map entry holds. */
public interface ValueHolder2 {
}
