package unnamed;

import java.util.HashMap;

/** Lock object and map shared across threads. */
public abstract class SharedRegistry {
    public static final Object LOCK = new Object();
    /**
     * HashMap is not synchronized. Every read and write of CACHE across threads should hold LOCK.
     */
    public static final HashMap CACHE = new HashMap<>();
}
