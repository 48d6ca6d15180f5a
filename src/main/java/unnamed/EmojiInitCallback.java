/*
 * Holds the text view and the filter that registered it only through weak references, so a pending
 * callback keeps neither alive. When emoji loading finishes, onInitialized posts run onto the
 * view's thread. run then reprocesses the view's whole current text and, if processing returned a
 * different sequence, sets it and restores the earlier selection.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Waits for emoji loading to finish, then runs the text already in the view through it, as long as
 * the view still carries the filter that registered this callback.
 */
public final class EmojiInitCallback extends EmojiCompat.InitCallback implements Runnable {
    public final WeakReference<TextView> viewRef;
    public final WeakReference<InputFilter> filterRef;

    public EmojiInitCallback(TextView textView, InputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void onInitialized() {
        TextView textView = viewRef.get();
        if (textView != null) {
            textView.post(this);
        }
    }

    @Override
    public void run() {
        TextView textView = viewRef.get();
        InputFilter filter = filterRef.get();
        // Gives up if either referent was collected, the view left its window, or the filter was
        // removed from the view, so a detached or stale registration changes nothing.
        if (textView == null || filter == null || !textView.isAttachedToWindow()
                || !Arrays.asList(textView.getFilters()).contains(filter)) {
            return;
        }
        CharSequence text = textView.getText();
        CharSequence processed = EmojiCompat.get().process(text);
        if (processed != text) {
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            textView.setText(processed);
            CharSequence current = textView.getText();
            // setText may store a new object, so the selection goes on the view's current text,
            // and only when the old text had one (offsets not -1).
            if (current instanceof Spannable && selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection((Spannable) current, selectionStart, selectionEnd);
            }
        }
    }
}
