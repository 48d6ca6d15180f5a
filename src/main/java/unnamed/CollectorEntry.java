package unnamed;

/** One entry of a collector: its owner and the counter the entry started with. */
public final class CollectorEntry {
    public final CollectorHolder holder;
    public final int[] counter;

    public CollectorEntry(CollectorHolder holder, int[] counter) {
        this.holder = holder;
        this.counter = counter;
    }
}
