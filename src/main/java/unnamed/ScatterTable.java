package unnamed;

/** An open-addressing table of long keys, sized for the given capacity. */
public final class ScatterTable {
    public final long[] keys;

    public ScatterTable(int capacity) {
        this.keys = new long[capacity];
    }
}
