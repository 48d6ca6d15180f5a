package unnamed;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.BatchOperationActivity;

import java.util.List;

/** Loads the batch operation screen's batches off the main thread, then shows them through the current tab and search. */
public final class DataLoadTask implements Runnable {

    public final BatchOperationActivity activity;
    public final byte kind;

    public DataLoadTask(BatchOperationActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        List batches = AppDatabase.getInstance(activity).productDao().getAllEntries();
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.allProducts = batches;
            activity.filterProducts();
        });
    }
}
