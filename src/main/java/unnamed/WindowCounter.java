/*
 * Holds start and end longs, an int count and an AtomicLong counter, all zero on creation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class WindowCounter {
    public long windowStart = 0L;
    public long windowEnd = 0L;
    public int count;
    public final AtomicLong counter = new AtomicLong(0L);
}
