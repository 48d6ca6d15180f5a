/*
 * Returns the id of the calling thread through Thread.getId.
 */
package unnamed;

public abstract class ThreadIds {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
