/*
 * Passes every key callback to the wrapped listener, except that a key down goes to EmojiCompat
 * first.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/** Wraps a key listener so that a delete next to an emoji removes the whole emoji. */
public final class SafeKeyListener implements KeyListener {
    public final KeyListener keyListener;

    public SafeKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public int getInputType() {
        return keyListener.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // When EmojiCompat handles the key, the wrapped listener never sees that key down and true
        // reports it as consumed; otherwise the wrapped listener decides as if unwrapped.
        if (androidx.emoji2.text.EmojiCompat.handleOnKeyDown(text, keyCode, event)) {
            return true;
        }
        return keyListener.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        // Key up is not given to EmojiCompat, so the wrapped listener receives ups even for downs
        // it never saw.
        return keyListener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return keyListener.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        keyListener.clearMetaKeyState(view, content, states);
    }
}
