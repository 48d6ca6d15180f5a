/*
 * Two shared FetchResult constants that differ only in their name; both pass mode byte 2.
 */
package unnamed;

public abstract class TaskRemovalStates {
    public static final FetchResult REMOVED_TASK = new FetchResult("REMOVED_TASK", (byte) 2);
    public static final FetchResult CLOSED_EMPTY = new FetchResult("CLOSED_EMPTY", (byte) 2);
}
