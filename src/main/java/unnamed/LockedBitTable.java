/*
 * Holds two parallel arrays of n flags and n long values, which start false and zero, along with
 * two separate locks and two volatile state flags for threads that share the table.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedBitTable
{
    public volatile boolean dirty;
    public volatile boolean active;
    public final boolean[] flags;
    public final ReentrantLock mainLock;
    public final long[] values;
    public final ReentrantLock secondaryLock;
    
    public LockedBitTable(final int n) {
        this.mainLock = new ReentrantLock();
        this.values = new long[n];
        this.flags = new boolean[n];
        this.secondaryLock = new ReentrantLock();
    }
}
