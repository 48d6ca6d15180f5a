package unnamed;

/** Two view tag keys: keyA stamps views with a time, keyB clears its tag; -1 leaves a key unused. */
public final class TagHolder {
    public final int keyA;
    public final int keyB;

    public TagHolder(int keyA, int keyB) {
        this.keyA = keyA;
        this.keyB = keyB;
    }
}
