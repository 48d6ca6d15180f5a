/*
 * Runs the batch list queries against a Room database built from TestDatabase. Rows go in through
 * insert, and each query object runs through DbTransactions.run, with its result cast back to an
 * int or a list. One test checks that the category and overall counts, the reminder counts, the
 * area lists and the search follow the same checked, deleted and expiry rules. The other test
 * walks deleted batches through the recycle bin, restoring one and removing another for good.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.sqlite.SQLiteConnection;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatchListsTest {

    static BaseRoomDatabase open(String name) {
        DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(RuntimeEnvironment.getApplication(), TestDatabase.class, name);
        // Robolectric runs tests on the main thread, so main-thread queries have to be allowed.
        builder.allowMainThreadQueries();
        // q is given this asset path before b() builds the database; each test passes its own file
        // name, so the files stay apart.
        builder.q = "database/app_database.db";
        return builder.b();
    }

    static InventoryItem batch(String name, String area, String category, int daysLeft) {
        // The barcode is 690 followed by the name's length, so Milk gets 6904 while Cheese and
        // Yogurt share 6906. The expiry day is today moved by daysLeft, so a negative value gives
        // an already expired batch.
        return new InventoryItem("690" + name.length(), name, "2024-01-01", 12, "月", LocalDate.now().plusDays(daysLeft).toString(), "是", 1, area, category);
    }

    static void insert(BaseRoomDatabase db, byte kind, List rows) {
        // Writes in these tests pass false, true to DbTransactions.run and reads pass true, false.
        // The lambda returns null because only the insert matters.
        DbTransactions.run(db, false, true, connection -> {
            new EntityDao(kind).insert((SQLiteConnection) connection, rows);
            return null;
        });
    }

    static List<String> names(Object rows) {
        List<String> names = new ArrayList<>();
        for (Object row : (List) rows) {
            names.add(((InventoryItem) row).getProductName());
        }
        // Sorted, so the assertions do not depend on the order in which the query returns rows.
        Collections.sort(names);
        return names;
    }

    static Object run(BaseRoomDatabase db, ConnectionFunction query) {
        return DbTransactions.run(db, true, false, query);
    }

    @Test
    public void listCountsOfACategoryAndOfAllFollowTheSameRulesAndAreaListsSplitByExpiry() {
        BaseRoomDatabase db = open("lists.db");
        InventoryItem checked = batch("Milk", "A", "Dairy", 10);
        checked.setChecked(true);
        InventoryItem deleted = batch("Cheese", "B", "Dairy", 10);
        deleted.setDeleted(true);
        insert(db, (byte) 4, Arrays.asList(checked, deleted, batch("Yogurt", "A", "Dairy", -5), batch("Bread", "A", "Bakery", 200)));

        int[] dairy = new int[4];
        int[] all = new int[4];
        for (int i = 0; i < 4; i++) {
            dairy[i] = (Integer) run(db, new CountTask("Dairy", (byte) (17 + i)));
            // The overall counts come from BatchQueryTask kinds 23, 20, 25 and 21, in the same
            // order as the category kinds 17 to 20.
            all[i] = (Integer) run(db, new BatchQueryTask((byte) new int[]{23, 20, 25, 21}[i]));
        }
        // total, deleted, expired, checked: the screen's "全部" counts and a category's.
        assertEquals("[2, 1, 1, 1]", Arrays.toString(dairy));
        // Among the Dairy rows, the deleted Cheese is left out of the total, leaving Milk and
        // Yogurt for 2. Bread makes the overall total 3. The one deleted row (Cheese), expired row
        // (Yogurt) and checked row (Milk) are the same in both.
        assertEquals("[3, 1, 1, 1]", Arrays.toString(all));
        // Expiring within the reminder days, deleted ones left out.
        assertEquals(1, run(db, new DbQueryTask(300, "Dairy", (byte) 1)));
        // Bread, 200 days from expiry, falls inside the 300-day window, so the count across all
        // categories is one more than the Dairy count.
        assertEquals(2, run(db, new OfflineDatabaseTask(300, (byte) 3)));

        // Area A holds Milk, Yogurt and Bread; Cheese is in area B.
        assertEquals(Arrays.asList("Bread", "Milk", "Yogurt"), names(run(db, new CountTask("A", (byte) 7))));
        // Kinds 9 and 10 each give a single row: Milk, 10 days before expiry, and Yogurt, 5 days
        // past it. Bread, at 200 days, is in neither list.
        assertEquals(Collections.singletonList("Milk"), names(run(db, new CountTask("A", (byte) 9))));
        assertEquals(Collections.singletonList("Yogurt"), names(run(db, new CountTask("A", (byte) 10))));
        // The search box matches the name or the barcode, deleted rows too.
        assertEquals(Collections.singletonList("Milk"), names(run(db, new CountTask("%ilk%", (byte) 23))));
        // The pattern carries its own % wildcards. 6906 is the barcode of both Cheese and Yogurt,
        // and the deleted Cheese still matches.
        assertEquals(Arrays.asList("Cheese", "Yogurt"), names(run(db, new CountTask("%6906%", (byte) 23))));
        db.close();
    }

    @Test
    public void theRecycleBinListsNewestDeletionFirstAndABatchCanBeRestoredOrRemovedForGood() {
        BaseRoomDatabase db = open("bin.db");
        InventoryItem old = batch("Old", "A", "Dairy", 10);
        old.setDeleted(true);
        old.setDeletedBy("Ann");
        old.setDeletedAt(new Date(1000));
        InventoryItem recent = batch("Recent", "A", "Dairy", 10);
        recent.setDeleted(true);
        recent.setDeletedAt(new Date(2000));
        insert(db, (byte) 4, Arrays.asList(old, recent, batch("Live", "A", "Dairy", 10)));

        // A deletedAt of 2000 ms puts Recent before Old at 1000 ms, and Live, which is not
        // deleted, is absent.
        List bin = (List) run(db, new BatchQueryTask((byte) 19));
        assertEquals(Arrays.asList("Recent", "Old"), Arrays.asList(((InventoryItem) bin.get(0)).getProductName(), ((InventoryItem) bin.get(1)).getProductName()));
        long restoredId = ((InventoryItem) bin.get(1)).getId();
        // Kind 4 restores the row in a write transaction. Reading it back by id with kind 3 shows
        // the deleted flag, the deleted-by name and the deletion time all cleared.
        DbTransactions.run(db, false, true, new DatabaseQuery(restoredId, (byte) 4));
        InventoryItem restored = (InventoryItem) run(db, new DatabaseQuery(restoredId, (byte) 3));
        assertFalse(restored.isDeleted());
        assertNull(restored.getDeletedBy());
        assertNull(restored.getDeletedAt());

        long removedId = ((InventoryItem) bin.get(0)).getId();
        // Kind 2 removes the row for good, so the read by id returns null and, with Old already
        // restored, the bin is empty.
        DbTransactions.run(db, false, true, new DatabaseQuery(removedId, (byte) 2));
        assertNull(run(db, new DatabaseQuery(removedId, (byte) 3)));
        assertEquals(0, ((List) run(db, new BatchQueryTask((byte) 19))).size());
        db.close();
    }
}
