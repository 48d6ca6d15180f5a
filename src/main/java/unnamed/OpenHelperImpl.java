/*
 * Does for the check screens' database what OpenHelper does for the main one, working from its own
 * TABLES list. Room's create and drop calls build SQL from the definitions, and validation is
 * handed to OpenHelper.validate, so both databases parse column strings the same way. The
 * definitions must therefore keep the shape that method reads: a backticked name, one space, then
 * the type. product_batches here keeps a saveTime column, the name OpenHelper.upgrade reads as the
 * source of save_time.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Arrays;

/**
 * Creates, checks and opens the tables of the check screens' database at schema version 9.
 */
public final class OpenHelperImpl extends RoomOpenDelegate {
    /**
     * Each table: its name, then its column definitions as they are written into CREATE TABLE.
     */
    public static final String[][] TABLES = {
        {"products",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`barcode` TEXT", "`product_name` TEXT",
            "`specification` TEXT", "`price` TEXT"},
        {"product_batches",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`barcode` TEXT", "`product_name` TEXT",
            "`specification` TEXT", "`quantity` INTEGER NOT NULL", "`area` TEXT", "`saveTime` TEXT",
            "`catalog_missing` INTEGER NOT NULL"},
        {"inventory_snapshots",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`batch_name` TEXT", "`save_time` TEXT",
            "`areas` TEXT", "`product_count` INTEGER NOT NULL", "`record_count` INTEGER NOT NULL",
            "`total_quantity` INTEGER NOT NULL", "`json_data` TEXT"},
        {"retail_orders",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`order_no` TEXT", "`payment_method` TEXT",
            "`note` TEXT", "`item_count` INTEGER NOT NULL", "`total_quantity` INTEGER NOT NULL",
            "`total_amount` REAL NOT NULL", "`created_at` TEXT", "`status` TEXT", "`status_reason` TEXT",
            "`status_updated_at` TEXT"},
        {"retail_order_items",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`order_id` INTEGER NOT NULL", "`order_no` TEXT",
            "`barcode` TEXT", "`product_name` TEXT", "`specification` TEXT", "`quantity` INTEGER NOT NULL",
            "`unit_price` REAL NOT NULL", "`line_amount` REAL NOT NULL", "`created_at` TEXT"},
        {"retail_order_payments",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`order_id` INTEGER NOT NULL", "`order_no` TEXT",
            "`payment_method` TEXT", "`amount` REAL NOT NULL", "`created_at` TEXT"},
    };

    public final BaseRoomDatabase database;
    public final byte kind;

    public OpenHelperImpl(BaseRoomDatabase database, byte kind) {
        // Schema version 9. The hash given twice is the one createAllTables writes to
        // room_master_table.
        super(9, "3b263d4b0e19dede380a57495278a58c", "3b263d4b0e19dede380a57495278a58c");
        this.database = database;
        this.kind = kind;
    }

    /**
     * Runs one statement with no bindings. The finally closes the statement even when the step
     * throws.
     */
    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        for (String[] table : TABLES) {
            // IF NOT EXISTS leaves an existing table untouched; for example it builds `products`
            // (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT, ...).
            execSQL(connection, "CREATE TABLE IF NOT EXISTS `" + table[0] + "` (" + String.join(", ", Arrays.copyOfRange(table, 1, table.length)) + ")");
        }
        execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the identity hash for Room's later schema check. INSERT OR REPLACE keeps
        // a single row.
        execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + getIdentityHash() + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Drops only the tables in TABLES; room_master_table is kept.
        for (String[] table : TABLES) {
            execSQL(connection, "DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Hands each opened connection to the database for its invalidation tracker.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Clears Room's FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Each table must hold the columns listed for it, with the same type, NOT NULL and primary
     * key.
     */
    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Passes this class's name so a mismatch report tells which database's schema failed.
        return OpenHelper.validate(connection, TABLES, getClass().getName());
    }
}
