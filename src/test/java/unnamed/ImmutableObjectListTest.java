/*
 * Checks the read-only list in two ways. Its iterator moves both ways from a start index and
 * rejects moving past either end or removing an element. copyInto writes the elements at an offset
 * and returns the offset just past them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.NoSuchElementException;

import org.junit.Test;

public class ImmutableObjectListTest {

    @Test
    public void iteratorWalksBothWaysFromItsStartAndStopsAtTheEnds() {
        // The backing array has three slots but the size is 2, so the trailing null lies outside
        // the list and get(2) throws.
        ImmutableObjectList list = new ImmutableObjectList(new Object[]{"a", "b", null}, 2);
        // The iterator starts at index 1. previous returns element a and the following next
        // returns a again, because the cursor sits between elements.
        ReadOnlyListIterator it = new ReadOnlyListIterator(list, 1);
        assertEquals("a", it.previous());
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);
        // Index 3 exceeds the size of 2, so construction fails.
        assertThrows(IndexOutOfBoundsException.class, () -> new ReadOnlyListIterator(list, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
    }

    @Test
    public void copyIntoReturnsTheOffsetAfterTheLastElement() {
        ImmutableObjectList list = new ImmutableObjectList(new Object[]{"a", "b", "c"}, 2);
        Object[] target = new Object[5];
        // The two elements are copied at offset 3 into slots 3 and 4, so the result is 3 + 2 = 5.
        // The c in the backing array is never copied.
        assertEquals(5, list.copyInto(3, target));
        assertEquals("b", target[4]);
    }
}
