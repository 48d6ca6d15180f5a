/*
 * Checks ObjectPool in two uses. Built from an int, it is a bounded last-in-first-out pool whose
 * pushUnique refuses overflow and a repeated object. Built from a byte, it is a growable list
 * whose insert shifts later elements.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectPoolTest {

    @Test
    public void releasedObjectsComeBackLastInFirstOutUpToTheMaximum() {
        // With capacity 2, a third push returns false instead of growing. Pops then return b, then
        // a, then null once the pool is empty.
        ObjectPool pool = new ObjectPool(2);
        Object a = new Object();
        Object b = new Object();
        assertTrue(pool.pushUnique(a));
        assertTrue(pool.pushUnique(b));
        assertFalse(pool.pushUnique(new Object()));
        assertSame(b, pool.pop());
        assertSame(a, pool.pop());
        assertNull(pool.pop());
    }

    @Test
    public void releasingAnObjectTwiceFails() {
        ObjectPool pool = new ObjectPool(4);
        Object a = new Object();
        pool.pushUnique(a);
        // The duplicate push throws and leaves size at 1, so the first push stays in place.
        assertThrows(IllegalStateException.class, () -> pool.pushUnique(a));
        assertEquals(1, pool.size);
    }

    @Test
    public void poolWithoutRoomIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));
    }

    @Test
    public void insertGrowsAndShiftsTheTail() {
        // The list starts with room for one, so three inserts force growth. Inserting a at 0
        // shifts b right, and inserting at index 2 appends c, giving a, b, c.
        ObjectPool list = new ObjectPool((byte) 1);
        list.insert(0, "b");
        list.insert(0, "a");
        list.insert(2, "c");
        assertEquals(3, list.size);
        assertEquals("a", list.get(0));
        assertEquals("c", list.get(2));
        // Reading past the size throws IllegalArgumentException, not IndexOutOfBoundsException.
        assertThrows(IllegalArgumentException.class, () -> list.get(3));
    }
}
