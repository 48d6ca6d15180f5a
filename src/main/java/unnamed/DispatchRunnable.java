package unnamed;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.EditProductActivity;

/**
 * Runs owner.process(task) on whatever thread executes it; kind 2 loads the edit screen's product
 * by id and fills the form on the UI thread.
 */
public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final ZipHeaderSource owner;
    public final QueuedTask task;
    public final EditProductActivity activity;
    public final long productId;

    public DispatchRunnable(ZipHeaderSource owner, QueuedTask task, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.activity = null;
        this.productId = 0;
    }

    public DispatchRunnable(EditProductActivity activity, long productId, byte kind) {
        this.kind = kind;
        this.owner = null;
        this.task = null;
        this.activity = activity;
        this.productId = productId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        QueuedTask task = this.task;
        ZipHeaderSource owner = this.owner;
        // Kind 2 loads the edit screen's product; every other kind calls owner.process.
        switch (kind) {
            case 0:
                owner.process(task);
                return;
            case 2:
                activity.firstPicker = AppDatabase.getInstance(activity.getApplicationContext()).productDao().getById(productId);
                activity.runOnUiThread(new EditProductUiTask(activity, (byte) 0));
                return;
            default:
                owner.process(task);
                return;
        }
    }
}
