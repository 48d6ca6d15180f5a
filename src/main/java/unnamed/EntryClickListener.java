package unnamed;

import android.view.View;

/**
 * Clicks of the barcode entry screen: kind 0 opens the calculator for the amount, 1 saves the
 * entry, 2 clears the form, 3 opens the scanner and 4 shows the guide again.
 */
public final class EntryClickListener implements View.OnClickListener {
    public final BarcodeEntryFragment fragment;
    public final byte kind;

    public EntryClickListener(BarcodeEntryFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BarcodeEntryFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.showCalculator();
                return;
            case 1:
                fragment.submitEntry();
                return;
            case 2:
                fragment.barcodeInput.setText("");
                fragment.setBarcodeText("");
                fragment.codeInput.setText("");
                fragment.amountInput.setText("");
                fragment.clearSuggestions();
                fragment.hideResultViews();
                fragment.barcodeInput.requestFocus();
                return;
            case 3:
                fragment.openScanner();
                return;
            default:
                fragment.introGuideView.setVisibility(View.VISIBLE);
        }
    }
}
