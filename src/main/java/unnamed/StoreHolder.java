/*
 * On class load, hands the Network Kit writable SQLite database to every entry in CacheHolder's
 * registry, then publishes a new DbQuery as the shared store.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.huawei.hms.framework.common.NetworkKitSQLiteOpenHelper;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public abstract class StoreHolder {
    public static final DbQuery store;

    static {
        DbQuery query = new DbQuery();
        ModelRegistry registry = CacheHolder.cache;
        // This runs during static initialisation, so a failure here surfaces as
        // ExceptionInInitializerError.
        SQLiteDatabase db = NetworkKitSQLiteOpenHelper.getInstance()
                .getNetworkKitWritableDatabase();
        // Hands the shared writable database to every registered entry.
        for (CacheEntry entry : (Collection<CacheEntry>) ((ConcurrentHashMap) registry.entries).values()) {
            entry.attach(db);
        }
        // Assigned only after every entry has been attached.
        store = query;
    }
}
