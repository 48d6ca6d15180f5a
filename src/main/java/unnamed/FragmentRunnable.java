package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Delayed steps of the barcode entry screen after a product is found: kind 2 opens the soft
 * keyboard on the amount field, kind 3 opens the calculator.
 */
public final class FragmentRunnable implements Runnable {
    public final BarcodeEntryFragment fragment;
    public final byte kind;

    public FragmentRunnable(BarcodeEntryFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        BarcodeEntryFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        switch (kind) {
            case 3:
                fragment.showCalculator();
                return;
            default: {
                InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && fragment.amountInput != null) {
                    imm.showSoftInput(fragment.amountInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }
}
