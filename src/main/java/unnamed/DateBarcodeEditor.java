package unnamed;

import android.widget.EditText;

/**
 * Receives a scanned date barcode for a form of the date barcode screen (kind 20): the code and
 * the expiry date split out of it by the stored pattern fill the form's two fields.
 */
public final class DateBarcodeEditor implements BarcodeListener {
    public final String pattern;
    public final EditText codeInput;
    public final EditText expiryInput;
    public final byte kind;

    public DateBarcodeEditor(String pattern, EditText codeInput, EditText expiryInput, byte kind) {
        this.pattern = pattern;
        this.codeInput = codeInput;
        this.expiryInput = expiryInput;
        this.kind = kind;
    }

    @Override
    public final void onBarcode(String text) {
        SplitResult result = BarcodeRules.split(text, this.pattern);
        if (!result.primary.isEmpty()) {
            this.codeInput.setText(result.primary);
        }
        if (!result.secondary.isEmpty()) {
            this.expiryInput.setText(result.secondary);
        }
    }
}
