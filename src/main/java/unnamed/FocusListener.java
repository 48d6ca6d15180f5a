package unnamed;

import android.view.View;

/**
 * Focus changes of entry fields: kind 5 opens the calculator when the barcode entry amount field
 * gains focus; kind 4 hides the keyboard when the product search box loses it.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final byte kind;

    public FocusListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (this.kind == 5) {
            if (hasFocus) {
                ((BarcodeEntryFragment) this.target).showCalculator();
            }
        } else if (!hasFocus) {
            ((ProductsFragment) this.target).hideKeyboard(view);
        }
    }
}
