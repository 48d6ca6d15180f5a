package unnamed;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Background steps of the record list's buttons, chosen by kind. As work (call): kind 1 takes the
 * records the filter shows, kinds 3 and 4 read every record, kind 7 deletes them all. As result
 * (onSuccess): kinds 2 and 5 offer the records for saving (kind 2 as a selection), kinds 4 and 8
 * show the list again. As failure (onError): kind 5 tells the error.
 */
public final class DialogAction implements Function2, SuccessListener, ErrorCallback3 {
    public final ProductRecordFragment fragment;
    public final byte kind;

    public DialogAction(ProductRecordFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                return new ArrayList(this.fragment.filteredItems);
            case 7:
                return DbTransactions.run((BaseRoomDatabase) this.fragment.repository.database, false, true, new BatchQueryTask((byte) 15));
            default:
                return this.fragment.repository.getAll();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ProductRecordFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        if (this.kind == 4 || this.kind == 8) {
            fragment.allItems.clear();
            if (this.kind == 4 && result != null) {
                fragment.allItems.addAll((List) result);
            }
            fragment.applyFilter();
            return;
        }
        fragment.showSaveDialog(result == null ? new ArrayList() : (List) result, this.kind == 2);
    }

    @Override
    public final void onError(Exception e) {
        ProductRecordFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }
}
