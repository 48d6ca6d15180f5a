/*
 * Passes text typed into one TextView through EmojiCompat.process once the library has loaded.
 * While loading is pending, it registers a callback that is made lazily and reused by this filter.
 * Any other load state leaves the text unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Input filter that runs new text through EmojiCompat once loading is done, and otherwise
 * registers to be told when loading finishes.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public EmojiInitCallback watcher;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        TextView textView = this.textView;
        if (textView.isInEditMode()) {
            return charSequence;
        }
        // In EmojiCompat's constants, 0 is loading, 1 is succeeded and 3 is default (load not
        // started). States 0 and 3 fall through to the callback registration below.
        int loadState = EmojiCompat.get().getLoadState();
        if (loadState != 0) {
            if (loadState == 1) {
                // Leaves the text alone when the TextView's own current text object is being
                // written into an empty destination at position 0.
                if (!(i4 == 0 && i3 == 0 && spanned.length() == 0 && charSequence == textView.getText()) && charSequence != null) {
                    if (!(i == 0 && i2 == charSequence.length())) {
                        charSequence = charSequence.subSequence(i, i2);
                    }
                    return EmojiCompat.get().process(charSequence, 0, charSequence.length());
                }
                return charSequence;
            } else if (loadState != 3) {
                return charSequence;
            }
        }
        EmojiCompat manager = EmojiCompat.get();
        EmojiInitCallback callback = this.watcher;
        if (callback == null) {
            callback = new EmojiInitCallback(textView, this);
            this.watcher = callback;
        }
        manager.registerInitCallback(callback);
        return charSequence;
    }
}
