package unnamed;

import cn.ixmetec.hxhapp.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves one chunk of batches read from an imported spreadsheet, run by its DownloadTask inside a
 * database transaction.
 */
public final class BatchSaveTask implements Callable<Object> {
    public final DownloadTask task;
    public final AppDatabase database;
    public final List batches;

    public BatchSaveTask(DownloadTask task, AppDatabase database, List batches) {
        this.task = task;
        this.database = database;
        this.batches = batches;
    }

    @Override
    public Object call() {
        FragmentStore store = database.productDao();
        for (Object batch : batches) {
            store.insertEntity((InventoryItem) batch);
        }
        return null;
    }
}
