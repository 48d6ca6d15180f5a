package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * Writes one product batch through the adapters of a product DAO: kind 0 deletes it, 1 and 3
 * insert it and return its new row id, the others update it.
 */
public final class ProductInsertTask implements ConnectionFunction {
    public final FragmentStore store;
    public final InventoryItem item;
    public final byte kind;

    public ProductInsertTask(FragmentStore store, InventoryItem item, byte kind) {
        this.store = store;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        switch (kind) {
            case 0:
                ((ItemDao) store.callback).execute((SQLiteConnection) connection, item);
                return null;
            case 1:
            case 3:
                return ((EntityDao) store.fragmentMap).insertAndReturnId((SQLiteConnection) connection, item);
            default:
                ((ItemDao) store.host).execute((SQLiteConnection) connection, item);
                return null;
        }
    }
}
