package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells on the quick actions screen how many product batches were sent to the cloud and how many
 * the cloud updated (kind 1: names and returnable flags).
 */
public final class SyncSuccessCallback implements Runnable {
    public final QuickActionsFragment fragment;
    public final Context context;
    public final int count;
    public final int updated;
    public final byte kind;

    public SyncSuccessCallback(QuickActionsFragment fragment, Context context, int count, int updated, byte kind) {
        this.fragment = fragment;
        this.context = context;
        this.count = count;
        this.updated = updated;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(context, "已提交 " + count + " 条商品批次，云端更新 " + updated + " 条", Toast.LENGTH_LONG).show();
    }
}
