/*
 * Builds one text line per selected batch, with name, barcode and expiry date separated by spaces,
 * and offers it to the system share chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import cn.ixmetec.hxhapp.BatchOperationActivity;

/** The share action of the batch operation screen: sends the selected batches as text, one a line. */
public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final BatchOperationActivity activity;

    public MenuClickListener(BatchOperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        StringBuilder text = new StringBuilder();
        for (Object obj : activity.productAdapter.selectedItems) {
            InventoryItem batch = (InventoryItem) obj;
            // The newline goes only between lines, so two batches give "A 123 date", a newline,
            // then "B 456 date", with no newline at the end.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(batch.getProductName()).append(' ').append(batch.getBarcode()).append(' ').append(batch.getExpirationDate());
        }
        // With nothing selected no chooser opens, yet returning true still marks the click as
        // handled.
        if (text.length() == 0) {
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, null));
        return true;
    }
}
