package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Background steps of the record list's export buttons, chosen by kind: kind 4 reads every
 * record and kind 5 offers them for saving; kind 1 takes the records the filter shows and kind 2
 * offers those for saving as a selection.
 */
public final class DialogAction implements Function2, SuccessListener {
    public final ProductRecordFragment fragment;
    public final byte kind;

    public DialogAction(ProductRecordFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (this.kind == 1) {
            return new ArrayList(this.fragment.filteredItems);
        }
        return this.fragment.repository.getAll();
    }

    @Override
    public final void onSuccess(Object result) {
        ProductRecordFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showSaveDialog(result == null ? new ArrayList() : (List) result, this.kind == 2);
    }
}
