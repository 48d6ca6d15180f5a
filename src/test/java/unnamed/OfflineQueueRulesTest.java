/*
 * Checks the rules of the offline operation queue. It covers which pending operations are read and
 * in what order, and how failed operations are counted and dropped. Rows go in through raw SQL in
 * insert, status changes go through OfflineStatusUpdate, and reads go through OfflineDatabaseTask,
 * each run by DbTransactions.run. The database is opened before each test and closed after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cn.ixmetec.hxhapp.parse.OfflineOperationEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineQueueRulesTest {
    private BaseRoomDatabase db;

    @Before
    public void open() {
        DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(RuntimeEnvironment.getApplication(), TestDatabase.class, "queue.db");
        builder.allowMainThreadQueries();
        db = builder.b();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Inserts one operation with a fixed team, JSON body, retry time and data version. It returns
     * the row id from last_insert_rowid within the same transaction, because SQLite keeps that
     * value per connection.
     */
    private long insert(String type, long createdAt, String status, int retryCount) {
        return (Long) DbTransactions.run(db, false, true, connection -> {
            SQLiteStatement insert = ((SQLiteConnection) connection).prepare(
                    "INSERT INTO offline_operations (operationType, teamId, jsonData, createdAt, retryCount, lastRetryAt, dataVersion, status) VALUES (?, 't1', '{}', ?, ?, 0, 1, ?)");
            try {
                insert.bindText(1, type);
                insert.bindLong(2, createdAt);
                insert.bindLong(3, retryCount);
                insert.bindText(4, status);
                insert.step();
            } finally {
                insert.close();
            }
            SQLiteStatement id = ((SQLiteConnection) connection).prepare("SELECT last_insert_rowid()");
            try {
                id.step();
                return id.getLong(0);
            } finally {
                id.close();
            }
        });
    }

    /**
     * Runs kind 1 with the limit and returns the operation types in the order the query gave them,
     * unsorted, so the assertions also check that order.
     */
    private List<String> pending(int limit) {
        List<String> types = new ArrayList<>();
        for (Object row : (List) DbTransactions.run(db, true, false, new OfflineDatabaseTask(limit, (byte) 1))) {
            types.add(((OfflineOperationEntity) row).operationType);
        }
        return types;
    }

    @Test
    public void pendingOperationsComeOldestFirstWithinTheLimit() {
        // Insertion order differs from createdAt order. The PROCESSING and FAILED rows are older
        // than every pending one, so their absence shows that only PENDING rows are read.
        insert("third", 300L, "PENDING", 0);
        insert("first", 100L, "PENDING", 0);
        insert("running", 50L, "PROCESSING", 0);
        insert("failed", 60L, "FAILED", 1);
        insert("second", 200L, "PENDING", 0);

        // Limit 2 stops after the two oldest pending rows, and limit 10 returns all three.
        assertEquals(List.of("first", "second"), pending(2));
        assertEquals(List.of("first", "second", "third"), pending(10));
    }

    @Test
    public void failedOperationsAreDroppedOnceTheyReachTheRetryLimit() {
        long retried = insert("retried", 100L, "PENDING", 0);
        long exhausted = insert("exhausted", 200L, "PENDING", 0);
        long waiting = insert("waiting", 300L, "PENDING", 0);
        // Three kind-1 updates raise exhausted's retryCount to 3. Then retried fails once, and
        // kind 0 moves waiting to PROCESSING.
        for (int attempt = 0; attempt < 3; attempt++) {
            DbTransactions.run(db, false, true, new OfflineStatusUpdate((byte) 1, 1000L + attempt, exhausted));
        }
        DbTransactions.run(db, false, true, new OfflineStatusUpdate((byte) 1, 1000L, retried));
        DbTransactions.run(db, false, true, new OfflineStatusUpdate((byte) 0, 1000L, waiting));

        // Kind 2, given 3, removes the one row whose retryCount reached 3 and returns a count of
        // 1. retried, with a single failure, stays.
        assertEquals(1, DbTransactions.run(db, false, true, new OfflineDatabaseTask(3, (byte) 2)));
        // Concatenates type, status and retry count for each row in createdAt order, so one list
        // comparison checks all three fields.
        Cursor cursor = db.query("SELECT operationType || ',' || status || ',' || retryCount FROM offline_operations ORDER BY createdAt", new Object[0]);
        List<String> left = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                left.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        assertEquals(List.of("retried,FAILED,1", "waiting,PROCESSING,0"), left);
    }
}
