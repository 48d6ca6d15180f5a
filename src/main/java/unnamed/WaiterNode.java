package unnamed;

/** A thread waiting on a FutureState's result, in the future's list of waiters (newest first). */
public final class WaiterNode {
    /** Swapped in for the list once the future is done, so no waiter is added after. */
    public static final WaiterNode TOMBSTONE = new WaiterNode();

    public volatile Thread thread;
    public volatile WaiterNode next;
}
