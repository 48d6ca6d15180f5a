package unnamed;

import android.text.Spannable;

/** A text that emoji spans are added to, backed by a spannable copy of the source text. */
public final class SpannedText {
    public final Spannable text;

    public SpannedText(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
