/*
 * Checks OpenHelper's schema work in two ways. The first test builds a new database, drives the
 * status updates on one offline operation, queries every table in OpenHelper.TABLES and reopens
 * the file to find the row again. The second writes an older layout by hand with the platform
 * SQLiteDatabase at version 24 and runs OpenHelper.upgrade on it through a plain framework open
 * helper. It then opens the file with Room to show that the rebuilt tables are accepted and keep
 * their row with converted types.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenHelperTest {

    /**
     * Opens the named file through the database builder with main-thread queries allowed; opening
     * the same name again reopens the same file.
     */
    private static BaseRoomDatabase open(Context context, String name) {
        DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(context, TestDatabase.class, name);
        builder.allowMainThreadQueries();
        return builder.b();
    }

    /**
     * Adds one PENDING UPDATE operation with zero retries and returns its row id, read in the same
     * transaction as the insert.
     */
    private static long insertPending(BaseRoomDatabase db) {
        return (Long) DbTransactions.run(db, false, true, connection -> {
            SQLiteStatement insert = ((SQLiteConnection) connection).prepare(
                    "INSERT INTO offline_operations (operationType, teamId, jsonData, createdAt, retryCount, lastRetryAt, dataVersion, status) VALUES ('UPDATE', 't1', '{}', 1, 0, 0, 1, 'PENDING')");
            try {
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
     * Joins status, retryCount and lastRetryAt with commas so one string comparison checks all
     * three. The test fails if the id has no row.
     */
    private static String statusOf(BaseRoomDatabase db, long id) {
        Cursor cursor = db.query("SELECT status || ',' || retryCount || ',' || lastRetryAt FROM offline_operations WHERE id = ?", new Object[] {id});
        try {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void newDatabaseHasEveryTableAndRunsTheStatusUpdates() {
        Context context = RuntimeEnvironment.getApplication();
        BaseRoomDatabase db = open(context, "fresh.db");
        long id = insertPending(db);

        // Kind 0 at time 100 sets PROCESSING, keeps retries at 0 and stamps lastRetryAt with 100.
        DbTransactions.run(db, false, true, new OfflineStatusUpdate((byte) 0, 100L, id));
        assertEquals("PROCESSING,0,100", statusOf(db, id));
        // Two kind-1 updates, at 200 and at 300, set FAILED and raise retries from 0 to 1 to 2.
        // lastRetryAt ends at the later time, 300.
        DbTransactions.run(db, false, true, new OfflineStatusUpdate((byte) 1, 200L, id));
        DbTransactions.run(db, false, true, new OfflineStatusUpdate((byte) 1, 300L, id));
        assertEquals("FAILED,2,300", statusOf(db, id));

        // Runs a count query on each table[0] name in TABLES, which throws if that table is
        // missing; the cursor is only opened and closed.
        for (String[] table : OpenHelper.TABLES) {
            Cursor cursor = db.query("SELECT COUNT(*) FROM `" + table[0] + "`", new Object[0]);
            cursor.close();
        }
        db.close();

        // Opened again, the stored identity and the rows are found.
        BaseRoomDatabase reopened = open(context, "fresh.db");
        assertEquals("FAILED,2,300", statusOf(reopened, id));
        reopened.close();
    }

    @Test
    public void upgradeRebuildsOldTablesKeepingTheirRowsAndRoomAcceptsTheResult() {
        Context context = RuntimeEnvironment.getApplication();
        // Writes the older layout directly, so no Room metadata is present. shelf_life and
        // quantity are typed as text, saveTime is in camel case, and there are no is_deleted or
        // version columns.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        old.execSQL("CREATE TABLE product_batches (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, manufacture_date TEXT, shelf_life TEXT, shelf_life_unit TEXT, expiration_date TEXT, returnable TEXT, quantity TEXT, area TEXT, saveTime TEXT, is_checked INTEGER NOT NULL, category TEXT DEFAULT '其他')");
        // The single row has shelf life '12' and quantity '3' stored as text, and the checks below
        // expect them back as integers.
        old.execSQL("INSERT INTO product_batches (barcode, product_name, shelf_life, quantity, area, saveTime, is_checked) VALUES ('690', 'Milk', '12', '3', 'A', '2024-01-02', 1)");
        old.execSQL("CREATE TABLE products (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, barcode TEXT, product_name TEXT, shelf_life_days INTEGER NOT NULL, returnable TEXT, category TEXT)");
        // Version 24 matches the callback version below, so the helper opens the file without
        // calling onCreate or onUpgrade. The only upgrade is the explicit call.
        old.setVersion(24);
        old.close();

        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("old.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(24) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase support = helper.getWritableDatabase();
        // Rewrites the tables to the layout in TABLES and carries the existing rows over.
        OpenHelper.upgrade(support, OpenHelper.TABLES);
        helper.close();

        // No room_master_table: Room checks the tables against OpenHelper's layout on open.
        BaseRoomDatabase db = open(context, "old.db");
        // typeof(quantity) reports the stored type, not just a value that SQLite could coerce when
        // reading.
        Cursor cursor = db.query("SELECT barcode, quantity, typeof(quantity), shelf_life, save_time, is_deleted, version FROM product_batches", new Object[0]);
        try {
            assertTrue(cursor.moveToFirst());
            assertEquals("690", cursor.getString(0));
            assertEquals(3, cursor.getInt(1));
            // A type of integer confirms that the text '3' was converted during the rebuild.
            assertEquals("integer", cursor.getString(2));
            assertEquals(12, cursor.getInt(3));
            // save_time holds the old saveTime value, so the renamed column was copied.
            assertEquals("2024-01-02", cursor.getString(4));
            // The new is_deleted and version columns read 0 for the carried-over row.
            assertEquals(0, cursor.getInt(5));
            assertEquals(0, cursor.getInt(6));
            assertFalse(cursor.moveToNext());
        } finally {
            cursor.close();
        }
        db.close();
    }
}
