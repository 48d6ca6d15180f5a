/*
 * Stores four Milk batches that share barcode and dates but differ in note, team, area, object id
 * and deleted flag. It then checks which saved rows each matching query returns, using the note to
 * identify each row. notes keeps the query's order, so the list assertions also check the
 * ordering.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatchMatchTest {

    /**
     * Every row from here shares barcode 690 and the dates 2024-01-01 and 2025-01-01, so only the
     * passed fields tell them apart.
     */
    static InventoryItem batch(String note, String teamId, String area, String objectId) {
        InventoryItem item = new InventoryItem("690", "Milk", "2024-01-01", 12, "月", "2025-01-01", "是", 1, area, "Dairy");
        item.setNote(note);
        item.setTeamId(teamId);
        item.setObjectId(objectId);
        return item;
    }

    static List<String> notes(Object rows) {
        List<String> notes = new ArrayList<>();
        for (Object row : (List) rows) {
            notes.add(((InventoryItem) row).getNote());
        }
        return notes;
    }

    @Test
    public void anIncomingBatchIsMatchedToTheSavedOneByObjectIdOrByBarcodeDatesAndAreaOrTeam() {
        BaseRoomDatabase db = BatchListsTest.open("match.db");
        InventoryItem deleted = batch("deleted", "t1", "A", null);
        deleted.setDeleted(true);
        BatchListsTest.insert(db, (byte) 4, Arrays.asList(batch("local", null, "A", "obj1"), batch("team", "t1", "B", null),
                deleted, batch("team2", "t1", "C", null)));

        // Import and cloud pull: same barcode, dates and area.
        assertEquals("local", ((InventoryItem) BatchListsTest.run(db, new ProductBatchQuery2("690", "2024-01-01", "2025-01-01", "A", (byte) 0))).getNote());
        assertEquals("team", ((InventoryItem) BatchListsTest.run(db, new ProductBatchQuery2("690", "2024-01-01", "2025-01-01", "B", (byte) 0))).getNote());
        // A different expiry date finds nothing.
        assertNull(BatchListsTest.run(db, new ProductBatchQuery2("690", "2024-01-01", "2025-02-01", "A", (byte) 0)));
        // LAN sync into a team: the team's live batches of the barcode and dates, as LanSyncActivity binds them.
        assertEquals(Arrays.asList("team", "team2"), notes(BatchListsTest.run(db, new ProductBatchQuery2("t1", "690", "2024-01-01", "2025-01-01", (byte) 1))));
        // Kind 24 lists the same two live team rows, but in the reverse of insertion order.
        assertEquals(Arrays.asList("team2", "team"), notes(BatchListsTest.run(db, new CountTask("t1", (byte) 24))));
        // Cloud pull: by object id first, then every row of the barcode.
        assertEquals("local", ((InventoryItem) BatchListsTest.run(db, new CountTask("obj1", (byte) 15))).getNote());
        // A null object id matches nothing, even though the team rows have no object id.
        assertNull(BatchListsTest.run(db, new CountTask(null, (byte) 15)));
        // By barcode every row comes back, the deleted one included, in insertion order.
        assertEquals(Arrays.asList("local", "team", "deleted", "team2"), notes(BatchListsTest.run(db, new CountTask("690", (byte) 13))));
        db.close();
    }
}
