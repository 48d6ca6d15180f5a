/*
 * Adapts an AppCompatTextView to the ModelRegistry base. It passes the view and tag 2 to the base
 * constructor, then forwards each size-index callback unchanged to a static AppCompatTextView
 * method that takes the same view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeTextViewHelper extends ModelRegistry {
    public final AppCompatTextView textView;

    public AutoSizeTextViewHelper(AppCompatTextView textView) {
        super(textView, (byte) 2);
        this.textView = textView;
    }

    @Override
    public final void applyPresetTextSize(int index) {
        AppCompatTextView.d(this.textView, index);
    }

    @Override
    public final void applyTextSizeStep(int index) {
        AppCompatTextView.e(this.textView, index);
    }
}
