package unnamed;

/** A listener in a FutureState's list of listeners (newest first). */
public final class ListenerNode {
    /** Swapped in for the list once the future is done, so no listener is added after. */
    public static final ListenerNode TOMBSTONE = new ListenerNode();
}
