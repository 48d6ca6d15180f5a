/*
 * Checks ProductMerger's two rules for folding duplicate inventory batches. keyOf builds a
 * grouping key from the barcode, both dates and the team id. pickPreferred chooses which of two
 * records with the same key survives. The batch helper sets only those three fields, so each
 * assertion varies one thing at a time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProductMergerTest {

    /**
     * Every other field keeps its constructor default, so objectId, version and lastModified
     * differ only where a test sets them.
     */
    private static InventoryItem batch(String barcode, String made, String expires) {
        InventoryItem item = new InventoryItem();
        item.setBarcode(barcode);
        item.setManufactureDate(made);
        item.setExpirationDate(expires);
        return item;
    }

    @Test
    public void oneBatchIsBarcodeAndBothDatesWithinATeamAndABarcodelessRecordMergesWithNone() {
        String key = ProductMerger.keyOf(batch("690", "2025-01-01", "2025-06-01"), "T1");
        assertEquals(key, ProductMerger.keyOf(batch("690", "2025-01-01", "2025-06-01"), "T1"));
        assertNotEquals(key, ProductMerger.keyOf(batch("690", "2025-01-01", "2025-07-01"), "T1"));
        assertNotEquals(key, ProductMerger.keyOf(batch("690", "2025-01-01", "2025-06-01"), "T2"));
        // An empty barcode gives the empty key even with both dates set.
        assertEquals("", ProductMerger.keyOf(batch("", "2025-01-01", "2025-06-01"), "T1"));
    }

    @Test
    public void theSyncedRecordWinsThenTheHigherVersionThenTheLaterChangeAndTiesKeepTheFirst() {
        InventoryItem local = batch("690", "a", "b");
        InventoryItem synced = batch("690", "a", "b");
        synced.setObjectId("obj1");
        // Only the synced record has an objectId, and it wins even though it is passed second.
        assertSame(synced, ProductMerger.pickPreferred(local, synced));

        InventoryItem older = batch("690", "a", "b");
        InventoryItem newer = batch("690", "a", "b");
        newer.setVersion(3L);
        // Neither record has an objectId, so the version decides, and 3 beats the other's default.
        assertSame(newer, ProductMerger.pickPreferred(older, newer));

        InventoryItem first = batch("690", "a", "b");
        InventoryItem second = batch("690", "a", "b");
        first.setLastModified(new Date(1000L));
        second.setLastModified(new Date(2000L));
        assertSame(second, ProductMerger.pickPreferred(first, second));
        second.setLastModified(new Date(1000L));
        // Equal times of 1000 ms tie, and the first argument is kept.
        assertSame(first, ProductMerger.pickPreferred(first, second));
    }
}
