/*
 * A single listener class serves four buttons of the detail screen, told apart by kind. It reads
 * the product the activity has loaded and hands the longer work to another screen, a confirmation
 * dialog or a background task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.ixmetec.hxhapp.EditProductActivity;
import cn.ixmetec.hxhapp.ProductDetailActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The detail screen's buttons: 1 back, 2 edit the batch (result 1001 reloads it), 3 delete after
 * a confirmation, 4 flip its checked state.
 */
public final class ProductDetailClickListener implements View.OnClickListener {
    public final ProductDetailActivity activity;
    public final byte kind;

    public ProductDetailClickListener(ProductDetailActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Until a product is loaded, only the back button works; the other three would dereference
        // a null product.
        if (activity.product == null && kind != 1) {
            return;
        }
        switch (kind) {
            case 1:
                activity.finish();
                return;
            case 2:
                Intent intent = new Intent(activity, EditProductActivity.class);
                // The batch's own row id is passed, so the edit screen opens on this exact batch.
                intent.putExtra("product_id", activity.product.getId());
                activity.startActivityForResult(intent, 1001);
                return;
            case 3:
                // The batch is deleted only by DialogClickHandler kind 5 when OK is pressed;
                // cancel just closes the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle(activity.product.getProductName())
                        .setPositiveButton(android.R.string.ok, new DialogClickHandler(activity, (byte) 5))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            case 4:
                // A one-off single-thread executor runs the toggle off the main thread; shutdown
                // still lets the queued task finish and then frees the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new ProductDetailTask(activity, (byte) 2));
                executor.shutdown();
                return;
        }
    }
}
