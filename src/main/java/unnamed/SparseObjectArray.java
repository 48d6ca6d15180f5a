/*
 * Maps int keys to objects using two parallel arrays kept sorted by key, and looks keys up by
 * binary search over the first size slots. put overwrites an existing key, reuses a DELETED slot
 * at the insertion point, or shifts later entries right, growing both arrays first when they are
 * full. Capacities are rounded to allocation-friendly sizes. clone copies both arrays so the copy
 * can change on its own, while the stored values stay shared.
 */
package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

import java.util.Arrays;

public final class SparseObjectArray implements Cloneable {
    /** Marks a slot whose entry was removed; put may reuse it. */
    public static final Object DELETED = new Object();
    /**
     * Keys are in ascending order within the first size slots; any slots past size are spare
     * capacity.
     */
    public int[] keys;
    public Object[] values;
    /**
     * Counts the slots in use; a slot holding DELETED still counts.
     */
    public int size;

    public SparseObjectArray() {
        // Round the initial capacity up to the next allocation-friendly size
        int shift = 4;
        int bytes;
        while (true) {
            bytes = 40;
            if (shift >= 32) {
                break;
            }
            // Tries sizes of 2^shift minus 12 bytes from shift 4 upward until one holds 40 bytes:
            // 4 and 20 are too small, so shift 6 gives 52.
            bytes = (1 << shift) - 12;
            if (40 <= bytes) {
                break;
            }
            shift++;
        }
        // At 4 bytes per entry, 52 bytes gives an initial capacity of 13 slots.
        int capacity = bytes / 4;
        keys = new int[capacity];
        values = new Object[capacity];
    }

    public final void put(int key, Object value) {
        // binarySearch returns the key's index when found, and otherwise the bitwise complement of
        // its insertion point.
        int i = ContainerHelpersKt.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // Undoes the complement; for example, i = -3 gives index 2, the slot where the key
            // belongs.
            int index = i ^ 0xFFFFFFFF;

            // A DELETED slot exactly at the insertion point can take the key without any shifting
            // and still keeps the keys sorted.
            if (index < size && values[index] == DELETED) {
                keys[index] = key;
                values[index] = value;
            } else {
                if (size >= keys.length) {
                    // Grows to the next allocation-friendly size that fits one more entry. For
                    // example, with 13 slots full, n = 14*4 = 56 bytes; 52 is too small and 116
                    // fits, so both arrays grow to 29 slots.
                    int n = (size + 1) * 4;
                    for (int shift = 4; shift < 32; shift++) {
                        int candidate = (1 << shift) - 12;
                        if (n <= candidate) {
                            n = candidate;
                            break;
                        }
                    }
                    n = n / 4;

                    keys = Arrays.copyOf(keys, n);
                    values = Arrays.copyOf(values, n);
                }

                // Moves the entries from index onward one slot right to open the insertion point
                // and keep the keys sorted.
                if (size - index != 0) {
                    System.arraycopy(keys, index, keys, index + 1, size - index);
                    Object[] arrayOfObject = values;
                    System.arraycopy(arrayOfObject, index, arrayOfObject, index + 1, size - index);
                }

                keys[index] = key;
                values[index] = value;
                size++;
            }
        }
    }

    public final Object valueAt(int index) {
        if (index >= values.length) {
            throw new ArrayIndexOutOfBoundsException();
        } else {
            return this.values[index];
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        Object obj = super.clone();
        obj.getClass();
        SparseObjectArray copy = (SparseObjectArray) obj;
        // super.clone would share the arrays with this object, so both are cloned to let the copy
        // change independently.
        copy.keys = this.keys.clone();
        copy.values = this.values.clone();
        return copy;
    }

    @Override
    public final String toString() {
        // An empty array prints as {}; otherwise the entries appear in key order as key=value.
        if (size <= 0) {
            return "{}";
        } else {
            // Reserves room for about 28 characters per entry.
            StringBuilder buffer = new StringBuilder(size * 28);
            buffer.append('{');

            for (int i = 0; i < size; ++i) {
                if (i > 0) {
                    buffer.append(", ");
                }

                int key = keys[i];
                buffer.append(key);
                buffer.append('=');
                Object obj = this.valueAt(i);
                // A value that is this array itself prints as (this Map), which avoids endless
                // recursion through toString.
                if (obj != this) {
                    buffer.append(obj);
                } else {
                    buffer.append("(this Map)");
                }
            }

            buffer.append('}');
            return buffer.toString();
        }
    }
}
