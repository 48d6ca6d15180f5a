/*
 * Stores tag and value pairs in two parallel arrays that grow together; count marks how many slots
 * are used, and only a mutable set accepts new fields.
 */
package unnamed;

import java.util.Arrays;

/**
 * The fields a lite message read but does not know: each tag with its value, in the order read.
 * DEFAULT_INSTANCE is the shared empty one and takes no fields.
 */
public final class UnknownFieldSet {
    /**
     * This shared empty set is immutable, so storeField on it throws.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] objects;
    public int memoizedSerializedSize = -1;
    public boolean mutable;

    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newInstance() {
        // A writable set that starts with room for eight fields.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        // When the arrays are full, capacity becomes 8 below four fields and otherwise doubles: a
        // set of eight grows to sixteen.
        if (count == tags.length) {
            int capacity = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, capacity);
            objects = Arrays.copyOf(objects, capacity);
        }
        tags[count] = tag;
        objects[count] = value;
        count++;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet set = (UnknownFieldSet) other;
        if (count != set.count) {
            return false;
        }
        // Order matters, so the same fields read in another order are unequal; values must be
        // non-null.
        for (int i = 0; i < count; i++) {
            if (tags[i] != set.tags[i] || !objects[i].equals(set.objects[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes in count, then each tag and value, so equal sets give equal hashes; slots past
        // count are ignored.
        int hash = 527 + count;
        for (int i = 0; i < count; i++) {
            hash = hash * 31 + tags[i];
            hash = hash * 31 + objects[i].hashCode();
        }
        return hash;
    }
}
