/*
 * Exercises two database features on a Robolectric-hosted Room database. The first is the queries
 * that find saved batches expiring within a number of days. The second is the list of saved rounds
 * and the pruning that keeps the newest ten. Each test opens its own named database through open
 * and writes rows with DbTransactions.run using flags false, true. It then reads them back by
 * running the query task objects with flags true, false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.sqlite.SQLiteConnection;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpiryAndRoundsTest {

    /**
     * Allows main-thread queries so the synchronous calls here are accepted on the test thread.
     * When asset is non-null it is set on the builder's q field before b() builds the database.
     */
    private static BaseRoomDatabase open(String name, String asset) {
        DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(RuntimeEnvironment.getApplication(), TestDatabase.class, name);
        builder.allowMainThreadQueries();
        builder.q = asset;
        return builder.b();
    }

    /**
     * The expiration date is daysLeft days from today, so the expiry windows below hold on
     * whatever day the test runs. The area string is the label the assertions read back.
     */
    private static InventoryItem batch(String area, int daysLeft, String teamId) {
        InventoryItem item = new InventoryItem("690", "Milk", "2024-01-01", 12, "月", LocalDate.now().plusDays(daysLeft).toString(), "是", 2, area, "其他");
        item.setTeamId(teamId);
        return item;
    }

    /**
     * Sorts the collected areas so the assertions do not depend on the order in which a query
     * returns rows.
     */
    private static List<String> areas(Object rows) {
        List<String> areas = new ArrayList<>();
        for (Object row : (List) rows) {
            areas.add(((InventoryItem) row).getArea());
        }
        Collections.sort(areas);
        return areas;
    }

    @Test
    public void savedBatchesExpiringWithinTheDaysAreFoundForTheTeamOrWithoutOne() {
        // Built like the app's plaintext database, from the shipped asset.
        BaseRoomDatabase db = open("expiry.db", "database/app_database.db");
        // Checked and deleted batches are both three days out, inside the 7-day window. Their
        // absence from the results shows that the queries drop checked and deleted batches.
        InventoryItem checked = batch("checked", 3, "");
        checked.setChecked(true);
        InventoryItem deleted = batch("deleted", 3, "");
        deleted.setDeleted(true);
        // tomorrow has a null team and soon has an empty one, and the team-less query returns
        // both. The t1 and t2 batches are five days out.
        List<InventoryItem> items = Arrays.asList(batch("soon", 3, ""), batch("tomorrow", 1, null), batch("later", 20, ""),
                batch("expired", -3, ""), checked, deleted, batch("team", 5, "t1"), batch("other team", 5, "t2"));
        EntityDao insert = new EntityDao((byte) 4);
        DbTransactions.run(db, false, true, connection -> {
            insert.insert((SQLiteConnection) connection, items);
            return null;
        });

        // With 7 days, soon (3) and tomorrow (1) qualify, later (20) is too far and expired (-3)
        // is already past. Both team batches are left out.
        assertEquals(Arrays.asList("soon", "tomorrow"), areas(DbTransactions.run(db, true, false, new OfflineDatabaseTask(7, (byte) 4))));
        // The t1 query returns only the t1 batch: neither the t2 batch nor any team-less batch.
        assertEquals(Collections.singletonList("team"), areas(DbTransactions.run(db, true, false, new DbQueryTask("t1", 7, (byte) 0))));
        // Widening the window to 30 days brings in later at 20 days, while expired still stays
        // out.
        assertEquals(Arrays.asList("later", "soon", "tomorrow"), areas(DbTransactions.run(db, true, false, new OfflineDatabaseTask(30, (byte) 4))));
    }

    @Test
    public void savedRoundsAreListedNewestFirstAndOnlyTheTenNewestAreKept() {
        // No asset is given, so this database starts from its declared tables only.
        BaseRoomDatabase db = open("rounds.db", null);
        // MemberHost is wired by hand: helper is the EntityDao variant that inserts round
        // snapshots, and dao is the one that inserts round records.
        MemberHost rounds = new MemberHost();
        rounds.database = db;
        rounds.helper = new EntityDao((byte) 5);
        rounds.dao = new EntityDao((byte) 6);
        // Builds twelve rounds, r1 to r12, each with a start time of 1000 ms times its number and
        // one record, so r12 is the newest.
        for (int i = 1; i <= 12; i++) {
            SyncRecord snapshot = new SyncRecord();
            snapshot.code = "r" + i;
            snapshot.name = "LOCAL";
            snapshot.note = "round " + i;
            snapshot.startTime = 1000L * i;
            snapshot.count = 1;
            ProductData record = new ProductData();
            record.roundId = "r" + i;
            record.barcode = "690";
            DbTransactions.run(db, false, true, connection -> {
                rounds.helper.insert((SQLiteConnection) connection, snapshot);
                rounds.dao.insert((SQLiteConnection) connection, record);
                return null;
            });
        }

        // Kind 0 lists every LOCAL round, twelve here, newest start time first.
        List listed = (List) DbTransactions.run(db, true, false, new RetailReportQuery((byte) 0, "LOCAL", ""));
        assertEquals(12, listed.size());
        SyncRecord newest = (SyncRecord) listed.get(0);
        assertEquals("r12", newest.code);
        assertEquals("round 12", newest.note);
        assertEquals(12000L, newest.startTime);
        // The difference screen loads one round's snapshot and records by its id.
        assertEquals("round 5", ((SyncRecord) DbTransactions.run(db, true, false, new CountTask("r5", (byte) 25))).note);
        // Kind 26 loads r5's records, which is its single row with barcode 690.
        List loaded = (List) DbTransactions.run(db, true, false, new CountTask("r5", (byte) 26));
        assertEquals(1, loaded.size());
        assertEquals("690", ((ProductData) loaded.get(0)).barcode);

        // Kind 1 returns the ids beyond the newest ten, newest of them first: r2 then r1.
        List stale = (List) DbTransactions.run(db, true, false, new RetailReportQuery((byte) 1, "LOCAL", ""));
        assertEquals(Arrays.asList("r2", "r1"), stale);
        // Both removal calls take the stale ids. Afterwards ten rounds remain listed and exactly
        // ten record rows remain, so the records of r1 and r2 are gone too.
        rounds.replaceMembers(stale);
        rounds.refreshMembers(stale);
        assertEquals(10, ((List) DbTransactions.run(db, true, false, new RetailReportQuery((byte) 0, "LOCAL", ""))).size());
        // Counts all record rows with raw SQL and closes the statement in finally. COUNT(*) comes
        // back as a Long, hence the comparison with 10L.
        Object records = DbTransactions.run(db, true, false, connection -> {
            androidx.sqlite.SQLiteStatement count = ((SQLiteConnection) connection).prepare("SELECT COUNT(*) FROM product_batch_round_records");
            try {
                count.step();
                return count.getLong(0);
            } finally {
                count.close();
            }
        });
        assertEquals(10L, records);
    }
}
