/*
 * Checks ProductBatchQuery kinds on a batch table filled by raw SQL. Kinds 0, 1 and 3 match by
 * barcode plus manufacture and expiration dates, each with different team and deletion rules, and
 * kind 2 renames a barcode's local batches. Rows are written in one transaction and compared by
 * their area labels, which areas sorts so query order does not matter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductBatchQueryTest {

    private static List<String> areas(Object rows) {
        List<String> areas = new ArrayList<>();
        for (Object row : (List) rows) {
            areas.add(((InventoryItem) row).getArea());
        }
        Collections.sort(areas);
        return areas;
    }

    @Test
    public void batchesAreMatchedByBarcodeAndDatesWithTeamAndDeletionRules() {
        DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(RuntimeEnvironment.getApplication(), TestDatabase.class, "batches.db");
        builder.allowMainThreadQueries();
        BaseRoomDatabase db = builder.b();
        DbTransactions.run(db, false, true, connection -> {
            // Each row gives area, team id and is_deleted. local has no team, team belongs to t1,
            // and gone has an empty team and is deleted. other gets barcode 691, so it never
            // matches 690.
            String[][] rows = {{"local", null, "0"}, {"team", "t1", "0"}, {"gone", "", "1"}, {"other", null, "0"}};
            for (String[] row : rows) {
                SQLiteStatement insert = ((SQLiteConnection) connection).prepare(
                        "INSERT INTO product_batches (barcode, product_name, manufacture_date, shelf_life, expiration_date, quantity, area, is_checked, team_id, version, is_deleted, last_modified) VALUES (?, 'Milk', '2024-01-01', 12, '2025-01-01', 2, ?, 1, ?, 3, ?, 1700000000000)");
                try {
                    insert.bindText(1, "other".equals(row[0]) ? "691" : "690");
                    insert.bindText(2, row[0]);
                    // A null team id is bound as SQL NULL, unlike gone's empty string.
                    if (row[1] == null) {
                        insert.bindNull(3);
                    } else {
                        insert.bindText(3, row[1]);
                    }
                    insert.bindLong(4, Long.parseLong(row[2]));
                    insert.step();
                } finally {
                    insert.close();
                }
            }
            return null;
        });

        // Kind 3 returns only local. team is excluded for its team id, gone for being deleted, and
        // other for its barcode.
        Object local = DbTransactions.run(db, true, false, new ProductBatchQuery("690", "2024-01-01", "2025-01-01", (byte) 3));
        assertEquals(List.of("local"), areas(local));
        InventoryItem item = (InventoryItem) ((List) local).get(0);
        // The stored integers come back as shelf life 12 and quantity 2, is_checked 1 reads as
        // true, and last_modified becomes a Date at that millisecond.
        assertEquals(12, item.getShelfLife());
        assertEquals(2, item.getQuantity());
        assertEquals(true, item.isChecked());
        assertEquals(1700000000000L, item.getLastModified().getTime());
        // Kind 0 adds the t1 batch but still drops the deleted one. Kind 1 also returns gone, so
        // it ignores the deletion flag.
        assertEquals(List.of("local", "team"), areas(DbTransactions.run(db, true, false, new ProductBatchQuery("690", "2024-01-01", "2025-01-01", (byte) 0))));
        assertEquals(List.of("gone", "local", "team"), areas(DbTransactions.run(db, true, false, new ProductBatchQuery("690", "2024-01-01", "2025-01-01", (byte) 1))));

        // Kind 2 renames the local, undeleted batches of a barcode and counts them.
        assertEquals(1, DbTransactions.run(db, false, true, new ProductBatchQuery("Fresh milk", "yes", "690", (byte) 2)));
        // Kind 3 reads back the new name on local, the one batch counted by the rename.
        assertEquals("Fresh milk", ((InventoryItem) ((List) DbTransactions.run(db, true, false, new ProductBatchQuery("690", "2024-01-01", "2025-01-01", (byte) 3))).get(0)).getProductName());
        db.close();
    }
}
