package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.Collection;
import java.util.List;

/**
 * Database work on the batches table that runs on the connection it is given (kind 8: inserts
 * the listed batches through the store's insert adapter, each taking the id it is stored under).
 */
public final class DaoWriteBlock implements ConnectionFunction {
    public final FragmentStore store;
    public final List items;
    public final byte kind;

    public DaoWriteBlock(FragmentStore store, List items, byte kind) {
        this.store = store;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        long[] ids = ((EntityDao) store.fragmentMap).insertAndReturnIdsArray((SQLiteConnection) connection, (Collection) items);
        for (int i = 0; i < ids.length; i++) {
            ((InventoryItem) items.get(i)).setId(ids[i]);
        }
        return null;
    }
}
