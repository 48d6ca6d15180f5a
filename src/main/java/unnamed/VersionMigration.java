package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import cn.ixmetec.hxhapp.AppDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * One step of a database's migration chain. Kinds 0, 2, 4, 6, 8, 20, 27 and 28 are steps of the
 * check database, the others steps of the app database; each step brings the tables to the
 * current layout, so the steps after the first find nothing left to do.
 */
public final class VersionMigration extends Migration {
    public final byte kind;

    public VersionMigration(int startVersion, byte kind, int endVersion) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    public static Set<String> columns(SupportSQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /**
     * Brings the app database to the current layout: old product tables from before saveTime,
     * is_checked and category are first rebuilt by AppDatabase's helpers, then every table is
     * brought to OpenHelper's layout and the last_modified triggers are made anew.
     */
    public static void upgradeAppDatabase(SupportSQLiteDatabase db) {
        Set<String> batchColumns = columns(db, "product_batches");
        if (!batchColumns.isEmpty() && !batchColumns.contains("save_time")
                && !(batchColumns.contains("saveTime") && batchColumns.contains("is_checked") && batchColumns.contains("category"))) {
            AppDatabase.recreateProductBatchesTable(db, true);
        }
        Set<String> productColumns = columns(db, "products");
        if (!productColumns.isEmpty() && !productColumns.contains("category")) {
            AppDatabase.recreateProductsTable(db, true);
        }
        OpenHelper.upgrade(db, OpenHelper.TABLES);
        AppDatabase.createLastModifiedTriggers(db);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        if (kind == 20 || kind == 27 || kind == 28 || kind < 10 && kind % 2 == 0) {
            OpenHelper.upgrade(db, OpenHelperImpl.TABLES);
        } else {
            upgradeAppDatabase(db);
        }
    }
}
