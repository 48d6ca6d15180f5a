package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

/**
 * Saves the quantity a counted batch row was set to: the row is written back through the batch
 * update of the adapter's repository, in one transaction.
 */
public final class QuantityUpdate implements CompletionListener {
    public final ItemAdapter adapter;
    public final BatchSummary item;

    public QuantityUpdate(ItemAdapter adapter, BatchSummary item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCompleted() {
        ArchiveRepository repository = (ArchiveRepository) adapter.selectedItems;
        ItemDao batchUpdate = (ItemDao) repository.historyDao;
        DbTransactions.run((RoomDatabase) repository.database, false, true,
                connection -> batchUpdate.handle((SQLiteConnection) connection, item));
    }
}
