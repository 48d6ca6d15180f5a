package unnamed;

/**
 * Holds one ma4 value, which is set once in the constructor.
 */
public final class KeyWrapper2 {
    public final ma4 key;

    public KeyWrapper2(ma4 key) {
        this.key = key;
    }
}
