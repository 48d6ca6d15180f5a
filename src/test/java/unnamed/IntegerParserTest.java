/*
 * Checks that IntegerParser.parse returns the int for optionally signed decimal text within the
 * int range. For empty text, a lone sign, stray characters or overflow it returns null instead of
 * throwing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IntegerParserTest {

    @Test
    public void parsesSignedNumbersToTheIntLimits() {
        assertEquals(Integer.valueOf(42), IntegerParser.parse("42"));
        assertEquals(Integer.valueOf(7), IntegerParser.parse("+7"));
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), IntegerParser.parse("2147483647"));
        assertEquals(Integer.valueOf(Integer.MIN_VALUE), IntegerParser.parse("-2147483648"));
    }

    @Test
    public void givesNullForWhatIsNotAnInt() {
        assertNull(IntegerParser.parse(""));
        assertNull(IntegerParser.parse("-"));
        assertNull(IntegerParser.parse("12a"));
        // One past Integer.MAX_VALUE gives null, and so does one below MIN_VALUE on the next line,
        // so overflow is detected rather than wrapped.
        assertNull(IntegerParser.parse("2147483648"));
        assertNull(IntegerParser.parse("-2147483649"));
    }
}
