package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watchers of the barcode entry screen: kind 0 looks up barcode suggestions once typing in the
 * barcode field pauses; kind 1 watches the product name field.
 */
public final class EntryTextWatcher implements TextWatcher {
    public final BarcodeEntryFragment fragment;
    public final byte kind;

    public EntryTextWatcher(BarcodeEntryFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        BarcodeEntryFragment fragment = this.fragment;
        if (this.kind != 0 || fragment.suppressTextWatcher) {
            return;
        }
        if (fragment.pendingSearch != null) {
            fragment.mainHandler.removeCallbacks(fragment.pendingSearch);
        }
        fragment.pendingSearch = new ActionRunner(fragment, editable.toString().trim(), (byte) 8);
        fragment.mainHandler.postDelayed(fragment.pendingSearch, 300L);
    }
}
