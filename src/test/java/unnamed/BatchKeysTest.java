/*
 * Checks the ContactUtils keys. The group label is made of both sides' area letters, upper-cased
 * and sorted. The upload key is made of the trimmed team, then the barcode or the product name,
 * the dates and the upper-cased area; a blank team argument falls back to the item's own team.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BatchKeysTest {

    @Test
    public void mergedBatchesTakeTheLettersOfBothAreasAndUploadsAreKeyedByTeamCodeDatesAndArea() {
        assertEquals("ABC区", ContactUtils.buildGroupLabel("B区", "c、a b"));
        assertEquals("", ContactUtils.buildGroupLabel("冷柜", null));

        InventoryItem item = new InventoryItem(" 690 ", "Milk", "2024-01-01", 12, "月", "2025-01-01", "是", 1, "b1 ", "Dairy");
        item.setTeamId("T0");
        assertEquals("T1|690|2024-01-01|2025-01-01|B1", ContactUtils.buildDedupKey(item, " T1 "));
        item.setBarcode(null);
        assertEquals("T0|name:Milk|2024-01-01|2025-01-01|B1", ContactUtils.buildDedupKey(item, " "));
        assertNull(ContactUtils.buildDedupKey(null, "T1"));
    }
}
