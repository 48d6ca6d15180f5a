/*
 * Checks that SparseObjectArray keeps its keys sorted when they arrive in descending order and
 * when it grows. It also checks that a key put twice is overwritten rather than added.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SparseObjectArrayTest {

    @Test
    public void keysStaySortedAndAKnownKeyIsReplacedAcrossGrowth() {
        SparseObjectArray array = new SparseObjectArray();
        // Puts the 20 even keys from 40 down to 2, so each insert lands before all existing keys.
        for (int key = 40; key > 0; key -= 2) {
            array.put(key, "v" + key);
        }
        array.put(10, "ten");
        assertEquals(20, array.size);
        int[] expected = new int[20];
        for (int i = 0; i < 20; i++) {
            expected[i] = 2 * (i + 1);
        }
        assertArrayEquals(expected, Arrays.copyOf(array.keys, array.size));
        // Key 10 is the fifth smallest key, at index 4, and holds the replacing value.
        assertEquals("ten", array.valueAt(4));
        assertEquals("v40", array.valueAt(19));
    }
}
