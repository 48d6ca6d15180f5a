/*
 * Holds iterator state whose meaning depends on what data holds. With a ByteBuffer, readShort
 * treats lastReturned as a base offset and expectedModCount as a limit. With a MapBuilder, index
 * walks the slots, lastReturned marks the slot to remove, and expectedModCount is compared against
 * the map's modCount.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8;

import java.nio.ByteBuffer;

public abstract class MapIterator {
    public int index;
    public int lastReturned;
    public Object data;

    public int expectedModCount;

    public MapIterator() {
        Utf8.getDefault();
    }

    // Reads a short relative to the base offset in the buffer, or 0 past the limit.
    public int readShort(int index) {
        // For example, with base 8 and limit 6, readShort(4) reads the short at buffer position
        // 12, and readShort(6) returns 0.
        return index < expectedModCount ? ((ByteBuffer) data).getShort(lastReturned + index) : 0;
    }

    public void checkModCount() {
        if (((MapBuilder) data).modCount != expectedModCount) {
            Logger5.verify();
        }
    }

    public void advanceToValid() {
        // Stops at size, or at the first slot whose hash is not negative.
        while (index < ((MapBuilder) data).size && ((MapBuilder) data).hashes[index] < 0) {
            index++;
        }
    }

    public boolean hasNext() {
        return index < ((MapBuilder) data).size;
    }

    public void remove() {
        MapBuilder map = (MapBuilder) data;
        checkModCount();
        // -1 means no element is pending removal. Resetting it after removal makes a second remove
        // without next fail. Resyncing expectedModCount keeps this iterator's own removal from
        // tripping checkModCount.
        if (lastReturned != -1) {
            map.ensureMutable();
            map.removeAt(lastReturned);
            lastReturned = -1;
            expectedModCount = map.modCount;
            return;
        }
        Logger5.fail("Call next() before removing element from the iterator.");
    }

    public MapIterator(int i) {
    }
}
