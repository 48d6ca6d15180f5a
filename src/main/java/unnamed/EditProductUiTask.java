/*
 * Runs one step of the product edit screen, chosen by kind. Kind 0 fills the form from the
 * activity's firstPicker item, or shows a message and closes the screen when that item is null.
 * Kind 1 saves firstPicker through the product DAO and records the change against secondPicker
 * when a saver is set. It then posts kind 2 to the UI thread, or posts an error task if anything
 * throws. Any other kind returns -1 with an empty intent and finishes the screen.
 */
package unnamed;

import android.content.Intent;
import android.text.InputFilter;
import android.widget.TextView;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.EditProductActivity;

public final class EditProductUiTask implements Runnable {
    public final byte kind;
    public final EditProductActivity activity;

    public EditProductUiTask(EditProductActivity editProductActivity, byte kind) {
        this.kind = kind;
        this.activity = editProductActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                int flag = EditProductActivity.NO_PRODUCT_ID;
                InventoryItem inventoryItem = this.activity.firstPicker;
                if (inventoryItem != null) {
                    this.activity.productNameInput.setText(inventoryItem.getProductName());
                    this.activity.barcodeInput.setText(this.activity.firstPicker.getBarcode());
                    this.activity.startDateInput.setText(this.activity.firstPicker.getManufactureDate());
                    // quantityInput receives the shelf life and noteInput below receives the
                    // quantity; the fields follow the getters, not the view names.
                    this.activity.quantityInput.setText(String.valueOf(this.activity.firstPicker.getShelfLife()));
                    String shelfLifeUnit = this.activity.firstPicker.getShelfLifeUnit();
                    if (shelfLifeUnit != null && !shelfLifeUnit.isEmpty()) {
                        this.activity.unitDropdown.setText(shelfLifeUnit, false);
                    } else {
                        // A null or empty unit falls back to a fixed default unit.
                        this.activity.unitDropdown.setText("天", false);
                    }
                    this.activity.expiryDateInput.setText(this.activity.firstPicker.getExpirationDate());
                    this.activity.noteInput.setText(String.valueOf(this.activity.firstPicker.getQuantity()));
                    // priceInput shows the item's area; locationInput below shows its note.
                    this.activity.priceInput.setText(this.activity.firstPicker.getArea());
                    String category = this.activity.firstPicker.getCategory();
                    // Without a category the dropdown keeps whatever it showed before.
                    if (category != null && !category.isEmpty()) {
                        this.activity.categoryDropdown.setText(category, false);
                    }
                    // Filters are lifted while setting the text so it is not truncated
                    TextView textView = this.activity.remarkInput;
                    String returnable = this.activity.firstPicker.getReturnable();
                    InputFilter[] filters = textView.getFilters();
                    textView.setFilters(new InputFilter[0]);
                    textView.setText(returnable);
                    // Putting the old filters back limits later typing again.
                    textView.setFilters(filters);
                    this.activity.locationInput.setText(this.activity.firstPicker.getNote());
                } else {
                    // With no item to edit, the screen closes right after the message.
                    ToastUtil.show(this.activity, this.activity.getString(2131887237));
                    this.activity.finish();
                }
                break;
            }
            case 1: {
                int flag = EditProductActivity.NO_PRODUCT_ID;
                try {
                    // The update runs on the calling thread; views are reached only through
                    // runOnUiThread.
                    AppDatabase.getInstance(this.activity.getApplicationContext()).productDao().updateEntity(this.activity.firstPicker);
                    if (this.activity.productSaver != null) {
                        InventoryItem previousItem = this.activity.secondPicker;
                        // A change is recorded only when productSaver is set and a previous item
                        // exists.
                        if (previousItem != null) {
                            this.activity.recordProductChange(previousItem, this.activity.firstPicker);
                        }
                    }
                    this.activity.runOnUiThread(new EditProductUiTask(this.activity, (byte) 2));
                } catch (Exception e) {
                    // On any exception kind 2 is not posted, so the screen stays open.
                    this.activity.runOnUiThread(new OpenFileRunnable(this.activity, e, (byte) 0));
                }
                break;
            }
            default: {
                int flag = EditProductActivity.NO_PRODUCT_ID;
                // -1 is RESULT_OK, so the caller sees a completed edit.
                this.activity.setResult(-1, new Intent());
                this.activity.finish();
                break;
            }
        }
    }
}
