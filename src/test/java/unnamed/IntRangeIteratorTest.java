/*
 * Checks the stepped int iterator: it counts from first to last inclusive by the step, then runs
 * out, and it yields nothing when first is above last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.NoSuchElementException;

import org.junit.Test;

public class IntRangeIteratorTest {

    @Test
    public void stepsUpToLastThenRunsOut() {
        // From 1 to 7 by 3 yields 1, 4 and 7; 7 is included because it equals last.
        IntRangeIterator it = new IntRangeIterator(1, 7, 3);
        assertEquals(1, it.nextInt());
        assertEquals(4, it.nextInt());
        assertEquals(7, it.nextInt());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::nextInt);
        // A start of 5 above an end of 1, with a positive step, gives an empty range.
        assertFalse(new IntRangeIterator(5, 1, 2).hasNext());
    }
}
