package unnamed;

/** A marker value, told apart from real values by identity; kind says which marker it is. */
public final class SentinelKey {
    public final byte kind;

    public SentinelKey(byte kind) {
        this.kind = kind;
    }
}
