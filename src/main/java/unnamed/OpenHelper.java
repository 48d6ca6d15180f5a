/*
 * Describes the main database's tables once, in TABLES, and drives every schema step from that
 * list. Room's create and drop calls build SQL from it, validate compares it with the live table
 * layout, and upgrade rebuilds an older database's tables to match it. The column name, type, NOT
 * NULL flag and primary key are all read from each definition string by position. So every
 * definition must start with a backticked name, then one space, then the type. The identity hash
 * passed to Room is written into room_master_table at creation.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Creates, checks and opens the tables of the app's database at schema version 24.
 */
public final class OpenHelper extends RoomOpenDelegate {
    /**
     * Each table: its name, then its column definitions as they are written into CREATE TABLE.
     */
    public static final String[][] TABLES = {
        {"products",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`barcode` TEXT", "`product_name` TEXT",
            "`shelf_life_days` INTEGER NOT NULL", "`returnable` TEXT", "`category` TEXT"},
        {"product_batches",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`barcode` TEXT", "`product_name` TEXT",
            "`manufacture_date` TEXT", "`shelf_life` INTEGER NOT NULL", "`shelf_life_unit` TEXT",
            "`expiration_date` TEXT", "`returnable` TEXT", "`quantity` INTEGER NOT NULL", "`area` TEXT",
            "`category` TEXT", "`save_time` TEXT", "`note` TEXT", "`is_checked` INTEGER NOT NULL",
            "`team_id` TEXT", "`uploader_role` TEXT", "`uploader_name` TEXT", "`version` INTEGER NOT NULL",
            "`last_modified` INTEGER", "`object_id` TEXT", "`is_deleted` INTEGER NOT NULL",
            "`deleted_by` TEXT", "`deleted_at` INTEGER"},
        {"teams",
            "`teamId` TEXT NOT NULL PRIMARY KEY", "`name` TEXT", "`inviteCode` TEXT", "`password` TEXT",
            "`adminPassword` TEXT", "`createdAt` INTEGER NOT NULL", "`createdBy` TEXT"},
        {"team_members",
            "`userId` TEXT NOT NULL PRIMARY KEY", "`teamId` TEXT", "`name` TEXT", "`role` TEXT",
            "`lastActive` INTEGER NOT NULL", "`online` INTEGER NOT NULL"},
        {"offline_operations",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`operationType` TEXT", "`teamId` TEXT",
            "`jsonData` TEXT", "`createdAt` INTEGER NOT NULL", "`retryCount` INTEGER NOT NULL",
            "`lastRetryAt` INTEGER NOT NULL", "`dataVersion` INTEGER NOT NULL", "`status` TEXT"},
        {"product_batch_round_snapshots",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`round_id` TEXT", "`scope_type` TEXT",
            "`team_id` TEXT", "`label` TEXT", "`created_at` INTEGER NOT NULL",
            "`record_count` INTEGER NOT NULL", "`source` TEXT", "`cloud_snapshot_id` TEXT"},
        {"product_batch_round_records",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`round_id` TEXT",
            "`source_local_id` INTEGER NOT NULL", "`barcode` TEXT", "`product_name` TEXT",
            "`manufacture_date` TEXT", "`shelf_life` INTEGER NOT NULL", "`shelf_life_unit` TEXT",
            "`expiration_date` TEXT", "`returnable` TEXT", "`quantity` INTEGER NOT NULL", "`area` TEXT",
            "`category` TEXT", "`save_time` TEXT", "`note` TEXT", "`is_checked` INTEGER NOT NULL",
            "`team_id` TEXT", "`uploader_role` TEXT", "`uploader_name` TEXT", "`version` INTEGER NOT NULL",
            "`last_modified_ms` INTEGER NOT NULL", "`object_id` TEXT"},
        {"totp_accounts",
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`teamId` TEXT", "`model` TEXT", "`brand` TEXT",
            "`activityId` TEXT", "`activityName` INTEGER NOT NULL", "`resultText` INTEGER NOT NULL", "`macHash` TEXT",
            "`timestamp` INTEGER NOT NULL", "`sequence` INTEGER NOT NULL"},
    };

    public final BaseRoomDatabase database;

    public OpenHelper(BaseRoomDatabase database) {
        // Schema version 24. The one string serves as both hash arguments, and createAllTables
        // stores it in room_master_table for Room to compare on later opens.
        super(24, "5f239b03eb9cf5f91a2656cbb51f951b", "5f239b03eb9cf5f91a2656cbb51f951b");
        this.database = database;
    }

    /**
     * Runs one statement with no bound values and no result. The finally closes the statement even
     * when the step throws.
     */
    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    /**
     * Brings every table of an older database to the layout of the given tables: a missing table
     * is created, and a table whose columns differ is rebuilt, keeping its rows in the columns
     * whose names it shares (saveTime moves to save_time). A NOT NULL column that is new or meets a
     * NULL gets 0 or ''. Tables already in the layout are left as they are.
     */
    public static void upgrade(SupportSQLiteDatabase db, String[][] tables) {
        for (String[] table : tables) {
            String name = table[0];
            // Maps each live column name to TYPE, then " NOT NULL", then " PK". This is the same
            // shape built from the definitions below, so the two can be compared as strings.
            Map<String, String> old = new HashMap<>();
            Cursor cursor = db.query("PRAGMA table_info(`" + name + "`)");
            try {
                while (cursor.moveToNext()) {
                    old.put(cursor.getString(1), cursor.getString(2).toUpperCase() + (cursor.getInt(3) != 0 ? " NOT NULL" : "") + (cursor.getInt(5) > 0 ? " PK" : ""));
                }
            } finally {
                cursor.close();
            }
            StringBuilder columns = new StringBuilder();
            StringBuilder values = new StringBuilder();
            // Starts true only when the column counts match, so an added or dropped column forces
            // a rebuild even if every listed one matches.
            boolean same = old.size() == table.length - 1;
            List<String> definitions = new ArrayList<>();
            for (int i = 1; i < table.length; i++) {
                String definition = table[i];
                // The name runs from after the first backtick up to the next one. For "`quantity`
                // INTEGER NOT NULL" that gives quantity.
                String column = definition.substring(1, definition.indexOf('`', 1));
                // Skipping the name, its two backticks and the space lands on the type. quantity
                // has length 8, so the substring starts at 11 and the first word is INTEGER.
                String type = definition.substring(column.length() + 3).split(" ")[0];
                boolean notNull = definition.contains("NOT NULL");
                // AUTOINCREMENT is left out of the compared shape. So "`id` INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL" gives INTEGER NOT NULL PK, matching the live row.
                same &= (type + (notNull ? " NOT NULL" : "") + (definition.contains("PRIMARY KEY") ? " PK" : "")).equals(old.get(column));
                definitions.add(definition);
                // A column copies from the same-named old column. save_time falls back to an old
                // saveTime column, and otherwise source is null.
                String source = old.containsKey(column) ? column : "save_time".equals(column) && old.containsKey("saveTime") ? "saveTime" : null;
                // The fill value for a NOT NULL column: '' for TEXT and 0 for every other type,
                // REAL included.
                String empty = "TEXT".equals(type) ? "''" : "0";
                // A column joins the copy when it has a source, or when it is NOT NULL and not the
                // primary key. A key column with no source is left out of the insert.
                if (source != null || notNull && !definition.contains("PRIMARY KEY")) {
                    columns.append(columns.length() > 0 ? ", " : "").append('`').append(column).append('`');
                    // Examples: a new `version` INTEGER NOT NULL with no source copies 0. An
                    // existing `quantity` INTEGER NOT NULL copies IFNULL(`quantity`, 0). A
                    // nullable `note` copies `note` as it is.
                    values.append(values.length() > 0 ? ", " : "").append(source == null ? empty : notNull ? "IFNULL(`" + source + "`, " + empty + ")" : "`" + source + "`");
                }
            }
            if (old.isEmpty()) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + name + "` (" + String.join(", ", definitions) + ")");
            } else if (!same) {
                // The CREATE below has no IF NOT EXISTS, so a _new table left by an earlier run is
                // dropped first.
                db.execSQL("DROP TABLE IF EXISTS `" + name + "_new`");
                db.execSQL("CREATE TABLE `" + name + "_new` (" + String.join(", ", definitions) + ")");
                // An empty column list means there is nothing to copy, and an INSERT naming no
                // columns could not be run.
                if (columns.length() > 0) {
                    db.execSQL("INSERT INTO `" + name + "_new` (" + columns + ") SELECT " + values + " FROM `" + name + "`");
                }
                // The old table is dropped only after its rows are in the new one. The rename then
                // gives the new table the old name.
                db.execSQL("DROP TABLE `" + name + "`");
                db.execSQL("ALTER TABLE `" + name + "_new` RENAME TO `" + name + "`");
            }
        }
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        for (String[] table : TABLES) {
            // Joins each table's definitions with commas, giving for example CREATE TABLE IF NOT
            // EXISTS `teams` (`teamId` TEXT NOT NULL PRIMARY KEY, `name` TEXT, ...).
            execSQL(connection, "CREATE TABLE IF NOT EXISTS `" + table[0] + "` (" + String.join(", ", java.util.Arrays.copyOfRange(table, 1, table.length)) + ")");
        }
        execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps that one row current when
        // creation runs again.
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
        // Hands each opened connection to the database so its invalidation tracker is set up on
        // it.
        database.initInvalidationTracker(connection);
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
     * key; defaults and indices are not compared.
     */
    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        return validate(connection, TABLES, getClass().getName());
    }

    /** Checks each listed table as onValidateSchema describes; the check database's helper shares it. */
    public static ValidationResult validate(SQLiteConnection connection, String[][] tables, String owner) {
        for (String[] table : tables) {
            // Rebuilds each expected column from its definition string, using the same name and
            // type parsing as upgrade.
            Map<String, TableInfo.Column> columns = new HashMap<>();
            for (int i = 1; i < table.length; i++) {
                String definition = table[i];
                String name = definition.substring(1, definition.indexOf('`', 1));
                String type = definition.substring(name.length() + 3).split(" ")[0];
                // Any PRIMARY KEY column gets key position 1 and no default value, which fits the
                // single-column keys listed in both table sets.
                columns.put(name, new TableInfo.Column(name, type, definition.contains("NOT NULL"),
                        definition.contains("PRIMARY KEY") ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
            }
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<>(), new HashSet<>());
            TableInfo existing = TableInfo.read(connection, table[0]);
            // Stops at the first table that differs. The message names the table and the owner
            // class, and prints both layouts.
            if (!expected.equals(existing)) {
                return new ValidationResult(false, table[0] + "(" + owner + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }
        // Reached only when every listed table matched.
        return new ValidationResult(true, null);
    }
}
