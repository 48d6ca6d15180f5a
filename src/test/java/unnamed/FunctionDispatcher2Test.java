/*
 * Checks several FunctionDispatcher2 variants chosen by the byte: splitting key-value text at its
 * first separator, reading the two parts back, and formatting a Date as UTC ISO text.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class FunctionDispatcher2Test {

    @Test
    public void keyValueTextSplitsAtTheFirstSeparatorAndDatesAreWrittenInUtc() {
        String[] pair = (String[]) new FunctionDispatcher2((byte) 7).apply("slide:2");
        assertEquals("slide", new FunctionDispatcher2((byte) 8).apply(pair));
        assertEquals("2", new FunctionDispatcher2((byte) 9).apply(pair));
        // Kind 22 splits at the first = only, so ID=a=b gives ID and a=b.
        assertArrayEquals(new String[] {"ID", "a=b"}, (String[]) new FunctionDispatcher2((byte) 22).apply("ID=a=b"));
        assertEquals("a=b", new FunctionDispatcher2((byte) 23).apply(new String[] {"ID", "a=b"}));
        // 86,400,000 ms is exactly one day after the epoch, so the UTC output is midnight on 2
        // January 1970.
        assertEquals("1970-01-02T00:00:00Z", new FunctionDispatcher2((byte) 10).apply(new Date(86_400_000L)));
    }
}
