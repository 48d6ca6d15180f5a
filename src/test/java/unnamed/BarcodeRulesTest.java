/*
 * Checks the pure helpers of BarcodeRules: strict yyyy-MM-dd date checks, typed reads from loosely
 * typed cloud maps, and splitting one scanned text into a product code and a date code marked by a
 * prefix.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class BarcodeRulesTest {

    @Test
    public void stockWatchFormAcceptsOnlyRealDates() {
        // Surrounding spaces are accepted. 2024 has a 29 February while 2023 does not, and a
        // single-digit month or day is refused.
        assertTrue(BarcodeRules.isValidDate(" 2024-02-29 "));
        assertFalse(BarcodeRules.isValidDate("2023-02-29"));
        assertFalse(BarcodeRules.isValidDate("2024-2-9"));
        assertFalse(BarcodeRules.isValidDate(null));
    }

    @Test
    public void cloudMapsKeepEmptyTextUnlessAskedForAFallbackAndReadNumbersFromText() {
        Map<String, Object> map = new HashMap<>();
        map.put("lastAppVersion", "");
        map.put("quantity", "12");
        map.put("enabled", "false");
        map.put("records", Arrays.asList(new HashMap<>(), "x"));
        assertEquals("", BarcodeRules.getString(map, "lastAppVersion", "—"));
        assertEquals("—", BarcodeRules.getStringOr(map, "lastAppVersion", "—"));
        assertEquals("—", BarcodeRules.getString(map, "missing", "—"));
        assertEquals(12, BarcodeRules.getInt(map, "quantity", 0));
        // getBoolean takes the key before the map, unlike the other readers. It reads the text
        // false even though the default is true.
        assertFalse(BarcodeRules.getBoolean("enabled", map, true));
        // Only the map element of the two-element list is kept, and the string x is dropped.
        assertEquals(1, BarcodeRules.asMapList(map.get("records")).size());
        assertEquals("—", BarcodeRules.formatDate(""));
    }

    @Test
    public void scannedTextSplitsIntoProductAndDateBarcodeByThePrefix() {
        // The input is trimmed and broken at the newline, and the part starting with the prefix 98
        // becomes the secondary code.
        SplitResult both = BarcodeRules.split(" 6901234567890\n98123456 ", "98");
        assertEquals("6901234567890", both.primary);
        assertEquals("98123456", both.secondary);
        assertTrue(BarcodeRules.isComplete(both.secondary));
        SplitResult productOnly = BarcodeRules.split("6901234567890", "98");
        assertEquals("6901234567890", productOnly.primary);
        assertEquals("", productOnly.secondary);
        assertFalse(BarcodeRules.isComplete(productOnly.secondary));
        // A prefix followed by letters is not a complete code.
        assertFalse(BarcodeRules.isComplete("98AB"));
    }
}
