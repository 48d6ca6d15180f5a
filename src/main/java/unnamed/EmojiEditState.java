package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/** Whether emoji processing is on for an edit text, and the init callback it waits on. */
public final class EmojiEditState {
    public final EditText editable;
    public boolean enabled = true;
    public EmojiCompat.InitCallback initCallback;

    public EmojiEditState(EditText editable) {
        this.editable = editable;
    }

    /** Processes the focused field's text once EmojiCompat has loaded, keeping the selection. */
    public static void attach(EditText editText, EmojiCompat emojiCompat) {
        if (editText == null || !editText.isFocused() || emojiCompat.getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return;
        }
        Editable text = editText.getEditableText();
        if (text == null) {
            return;
        }
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        emojiCompat.process(text);
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        }
    }
}
