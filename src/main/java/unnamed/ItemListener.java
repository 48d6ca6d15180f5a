package unnamed;

import cn.ixmetec.hxhapp.BatchOperationActivity;

/** Tells the batch operation screen that the adapter's selection changed. */
public final class ItemListener {

    public final BatchOperationActivity batchOperationActivity;

    public ItemListener(BatchOperationActivity batchOperationActivity) {
        this.batchOperationActivity = batchOperationActivity;
    }
}
