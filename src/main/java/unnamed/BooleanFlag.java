package unnamed;

/**
 * Boolean value that can be changed after it is made.
 */
public final class BooleanFlag {
    public volatile boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }
}
