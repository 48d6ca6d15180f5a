/*
 * Mutable holder of a size, a start, an end and a last id. The no-argument constructor starts
 * lastId at -1.
 */
package unnamed;

public final class PollState extends StateBase {
    public int size;
    public long start;
    public long end;
    public long lastId;

    public PollState() {
        lastId = -1;
    }

    // Leaves lastId at 0 instead of -1.
    public PollState(int ignored) {
    }
}
