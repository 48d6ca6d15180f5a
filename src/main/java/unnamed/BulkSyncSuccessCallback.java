package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells on the quick actions screen how many products were sent in a product archive sync and how
 * many catalog entries and batches the cloud updated.
 */
public final class BulkSyncSuccessCallback implements Runnable {
    public final QuickActionsFragment fragment;
    public final Context context;
    public final int count;
    public final int catalogUpdated;
    public final int batchUpdated;

    public BulkSyncSuccessCallback(QuickActionsFragment fragment, Context context, int count, int catalogUpdated, int batchUpdated) {
        this.fragment = fragment;
        this.context = context;
        this.count = count;
        this.catalogUpdated = catalogUpdated;
        this.batchUpdated = batchUpdated;
    }

    @Override
    public void run() {
        Toast.makeText(context, "已提交 " + count + " 条商品，云端更新商品库 " + catalogUpdated + " 条、批次 " + batchUpdated + " 条", Toast.LENGTH_LONG).show();
    }
}
