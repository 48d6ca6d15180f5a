package unnamed;

/**
 * Holds one BaseRoomDatabase value, which is set once in the constructor.
 */
public final class KeyWrapper2 {
    public final BaseRoomDatabase key;

    public KeyWrapper2(BaseRoomDatabase key) {
        this.key = key;
    }
}
