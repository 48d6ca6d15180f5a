/*
 * Deletes and inserts rows in the network kit's writable database, which is fetched again for each
 * call.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.hms.framework.common.NetworkKitSQLiteOpenHelper;

/** The network kit's database: its tables are written through here. */
public final class DbQuery {
    public static SQLiteDatabase getDatabase() {
        return NetworkKitSQLiteOpenHelper.getInstance().getNetworkKitWritableDatabase();
    }

    public static int delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getDatabase();
        // With no database, delete reports 0 rows. Insert likewise reports -1, the value
        // SQLiteDatabase.insert itself returns on failure.
        return db == null ? 0 : db.delete(table, whereClause, whereArgs);
    }

    public static long insert(String table, ContentValues values) {
        SQLiteDatabase db = getDatabase();
        return db == null ? -1L : db.insert(table, null, values);
    }
}
