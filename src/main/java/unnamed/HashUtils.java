package unnamed;

import java.util.Objects;

/** Bucket work on MapBacking's arrays. */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Finds the entry holding both key and value and unlinks it from its bucket; gives its index,
     * or -1 when there is none. The caller then fills the slot with removeAt.
     */
    public static int findEntry(Object key, Object value, int mask, Object table, Object[] keys, int[] entries, Object[] values) {
        int[] heads = (int[]) table;
        int bucket = MapBacking.hash(key) & mask;
        int previous = -1;
        for (int i = heads[bucket] - 1; i >= 0; i = entries[i] - 1) {
            if (Objects.equals(keys[i], key) && Objects.equals(values[i], value)) {
                if (previous == -1) {
                    heads[bucket] = entries[i];
                } else {
                    entries[previous] = entries[i];
                }
                return i;
            }
            previous = i;
        }
        return -1;
    }
}
