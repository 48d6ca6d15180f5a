/*
 * Checks that ProductComparator with kind 2 orders batches by expiration date, soonest first. Ties
 * go to the higher id, and batches without a date go last.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ProductComparatorTest {

    private static InventoryItem item(long id, String expiry) {
        InventoryItem item = new InventoryItem();
        item.setId(id);
        item.setExpirationDate(expiry);
        return item;
    }

    @Test
    public void soonestExpiryFirstUndatedLastNewestFirstOnTies() {
        List<InventoryItem> items = new ArrayList<>(Arrays.asList(
                item(1, ""), item(2, "2025-03-01"), item(3, "2024-12-31"), item(4, "2025-03-01"), item(5, null)));
        items.sort(new ProductComparator(null, (byte) 2));
        long[] ids = new long[items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.get(i).getId();
        }
        assertEquals("[3, 4, 2, 5, 1]", Arrays.toString(ids));
    }
}
