package unnamed;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.ProductDetailActivity;

/**
 * Loads the detail screen's batch by id off the main thread, then shows it (or closes the screen
 * when the batch is gone) on the main thread.
 */
public final class ProductDetailLoader implements Runnable {
    public final ProductDetailActivity activity;
    public final long productId;
    public final byte kind;

    public ProductDetailLoader(ProductDetailActivity activity, long productId, byte kind) {
        this.activity = activity;
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.product = AppDatabase.getInstance(activity.getApplicationContext()).productDao().getById(productId);
        activity.runOnUiThread(new ProductDetailTask(activity, (byte) 1));
    }
}
