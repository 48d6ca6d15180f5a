package unnamed;

import android.widget.Toast;

/**
 * Serves the barcode entry screen: loads its recent records in the background, takes a picked
 * barcode suggestion, and ends a failed save.
 */
public final class EntryCallback implements Function2, ProgressCallback, ErrorCallback3 {
    public final BarcodeEntryFragment fragment;

    public EntryCallback(BarcodeEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        return this.fragment.productDao.getAll();
    }

    @Override
    public final void onProgress(Choice choice) {
        BarcodeEntryFragment fragment = this.fragment;
        String barcode = choice.title;
        fragment.clearSuggestions();
        fragment.beginLookup();
        fragment.barcodeInput.setText(barcode);
        fragment.startLookup(barcode);
    }

    @Override
    public final void onError(Exception e) {
        BarcodeEntryFragment fragment = this.fragment;
        fragment.setSubmitting(false);
        Toast.makeText(fragment.requireContext(), e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
