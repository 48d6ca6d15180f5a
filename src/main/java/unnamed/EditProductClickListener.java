/*
 * On save, the form's fields go into a new InventoryItem that keeps the loaded item's identity and
 * bookkeeping fields. The activity's slots then change so that firstPicker holds the edited copy
 * and secondPicker the original. EditProductUiTask kind 1 then runs on a one-off background
 * thread.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.ixmetec.hxhapp.EditProductActivity;

/**
 * The edit screen's buttons: kind 0 closes it, kind 1 takes the form into a copy of the loaded
 * batch and saves it through EditProductUiTask's save step, off the UI thread.
 */
public final class EditProductClickListener implements View.OnClickListener {

    public final EditProductActivity activity;
    public final byte kind;

    public EditProductClickListener(EditProductActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        InventoryItem original = activity.firstPicker;
        // With no loaded item there is nothing to edit, so the click does nothing.
        if (original == null) {
            return;
        }
        // Barcode, name, dates, price and the location below are trimmed; quantity, unit, remark,
        // note and category are taken exactly as typed.
        InventoryItem item = new InventoryItem(activity.barcodeInput.getText().toString().trim(),
                activity.productNameInput.getText().toString().trim(),
                activity.startDateInput.getText().toString().trim(),
                activity.quantityInput.getText().toString(),
                activity.unitDropdown.getText().toString(),
                activity.expiryDateInput.getText().toString().trim(),
                activity.remarkInput.getText().toString(),
                activity.noteInput.getText().toString(),
                activity.priceInput.getText().toString().trim(),
                activity.categoryDropdown.getText().toString());
        item.setNote(activity.locationInput.getText().toString().trim());
        // Id, save time, checked flag, team, uploader, object id and version come from the
        // original, so the copy carries its identity and version.
        item.setId(original.getId());
        item.setSaveTime(original.getSaveTime());
        item.setChecked(original.isChecked());
        item.setTeamId(original.getTeamId());
        item.setUploaderName(original.getUploaderName());
        item.setUploaderRole(original.getUploaderRole());
        item.setObjectId(original.getObjectId());
        item.setVersion(original.getVersion());
        // Both slots are set before the executor starts, so the background task sees the edited
        // copy and the original already in place.
        activity.secondPicker = original;
        activity.firstPicker = item;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new EditProductUiTask(activity, (byte) 1));
        // shutdown lets the queued task finish and then ends the thread; the executor takes no
        // further tasks.
        executor.shutdown();
    }
}
