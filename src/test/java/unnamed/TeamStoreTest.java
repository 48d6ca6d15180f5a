/*
 * Exercises the team tables through a test database opened by BatchListsTest. It covers team
 * lookup by invite code or id, member listing, the deletes run for a team, and the team sync
 * queries over inventory batches. member passes the user id as both the first and third
 * constructor arguments. batch puts its timestamp into the name so results can be told apart.
 * userIds sorts the ids so assertions ignore row order, and count runs a single-value SQL query in
 * a read transaction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeamStoreTest {

    static TeamMember member(String userId, String teamId, String role) {
        return new TeamMember(userId, teamId, userId, role);
    }

    static InventoryItem batch(String teamId, String barcode, long modified) {
        InventoryItem item = new InventoryItem(barcode, "Milk" + modified, "2024-01-01", 12, "月", "2025-01-01", "是", 1, "A", "Dairy");
        item.setTeamId(teamId);
        // A negative modified value leaves lastModified null, giving a batch with no change time.
        item.setLastModified(modified < 0 ? null : new Date(modified));
        return item;
    }

    static List<String> userIds(Object rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : (List) rows) {
            ids.add(((TeamMember) row).getUserId());
        }
        Collections.sort(ids);
        return ids;
    }

    static Object count(BaseRoomDatabase db, String sql) {
        return DbTransactions.run(db, true, false, connection -> {
            // The statement is closed in finally so a failing step does not leave it open.
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
            try {
                statement.step();
                return statement.getLong(0);
            } finally {
                statement.close();
            }
        });
    }

    @Test
    public void aTeamIsFoundByItsInviteCodeAndLeavingItClearsOnlyItsOwnRows() {
        BaseRoomDatabase db = BatchListsTest.open("teams.db");
        Team team = new Team("t1", "Shop", "INV123", "owner", "pw", "admin-pw");
        BatchListsTest.insert(db, (byte) 13, Arrays.asList(team, new Team("t2", "Other", "INV999", "pw2")));
        BatchListsTest.insert(db, (byte) 14, Arrays.asList(member("u1", "t1", "admin"), member("u2", "t1", "member"), member("u3", "t2", "admin")));
        DbTransactions.run(db, false, true, connection -> {
            // Inserts two rows for t1 and one for t2 directly by SQL, so the later deletes can be
            // seen to touch only t1's rows.
            SQLiteStatement insert = ((SQLiteConnection) connection).prepare("INSERT INTO totp_accounts (teamId, activityName, resultText, timestamp, sequence) VALUES ('t1', 6, 30, 0, 0), ('t1', 6, 30, 0, 1), ('t2', 6, 30, 0, 2)");
            try {
                return insert.step();
            } finally {
                insert.close();
            }
        });

        // Looked up by the invite code INV123, the result is team t1 with every field intact,
        // including the admin password and the creation time set by the constructor.
        Team joined = (Team) BatchListsTest.run(db, new DatabaseQuery2("INV123", (byte) 6));
        assertEquals("t1", joined.getTeamId());
        assertEquals("Shop", joined.getName());
        assertEquals("admin-pw", joined.getAdminPassword());
        assertEquals(team.getCreatedAt(), joined.getCreatedAt());
        // An unknown invite code gives null rather than throwing.
        assertNull(BatchListsTest.run(db, new DatabaseQuery2("INV000", (byte) 6)));
        // The query built with 5 takes the team id instead of the invite code.
        assertEquals("Other", ((Team) BatchListsTest.run(db, new DatabaseQuery2("t2", (byte) 5))).getName());
        assertEquals(Arrays.asList("u1", "u2"), userIds(BatchListsTest.run(db, new DatabaseQuery2("t1", (byte) 9))));
        // The query built with 10 narrows t1's members to u1, the only one of the two with role
        // admin.
        assertEquals(Collections.singletonList("u1"), userIds(BatchListsTest.run(db, new DatabaseQuery2("t1", (byte) 10))));

        // Kinds 11 and 12 run as writes for t1. Afterwards t2's member and t2's row remain, while
        // t1 has no rows left in either table.
        for (byte kind : new byte[]{11, 12}) {
            DbTransactions.run(db, false, true, new DatabaseQuery2("t1", kind));
        }
        assertEquals(Collections.singletonList("u3"), userIds(BatchListsTest.run(db, new DatabaseQuery2("t2", (byte) 9))));
        assertEquals(0L, count(db, "SELECT COUNT(*) FROM team_members WHERE teamId = 't1'"));
        assertEquals(1L, count(db, "SELECT COUNT(*) FROM totp_accounts"));
        db.close();
    }

    @Test
    public void aTeamSyncCountsAndReplacesOnlyTheTeamsBatchesNotChangedSinceTheCacheTime() {
        BaseRoomDatabase db = BatchListsTest.open("teamsync.db");
        // The deleted flag is set before the insert, so the row is stored soft-deleted.
        InventoryItem deleted = batch("t1", "692", 1000);
        deleted.setDeleted(true);
        BatchListsTest.insert(db, (byte) 4, Arrays.asList(batch("t1", "690", 1000), batch("t1", "691", -1), deleted,
                batch("t1", "693", 5000), batch("t1", "", 6000), batch("t2", "694", 1000)));

        // With a cache time of 2000 the count is 3, which matches the three batches the replace
        // below removes: 690 at 1000, 691 with no time and the deleted 692.
        assertEquals(3, BatchListsTest.run(db, new SqlQueryTask("t1", 2000, (byte) 0)));
        assertEquals(1, BatchListsTest.run(db, new SqlQueryTask("t1", 2000, (byte) 1)));
        assertEquals(4, BatchListsTest.run(db, new CountTask("t1", (byte) 12)));
        assertEquals(4, BatchListsTest.run(db, new CountTask("t1", (byte) 16)));

        // Removes those three, leaving only t1's batches changed after 2000, including the
        // barcodeless one.
        DbTransactions.run(db, false, true, new SqlQueryTask("t1", 2000, (byte) 2));
        assertEquals(Arrays.asList("Milk5000", "Milk6000"), BatchListsTest.names(BatchListsTest.run(db, new CountTask("t1", (byte) 8))));
        DbTransactions.run(db, false, true, new CountTask("t1", (byte) 11));
        // After kind 11 runs for t1, t2's single batch is still there.
        assertEquals(Collections.singletonList("Milk1000"), BatchListsTest.names(BatchListsTest.run(db, new CountTask("t2", (byte) 22))));
        db.close();
    }
}
