package unnamed;

import android.view.View;
import android.widget.EditText;

import java.util.WeakHashMap;

/** Remembers the text fields the user has typed in, by view. */
public final class TextInputTracker {
    public static final TextInputTracker shared = new TextInputTracker();
    public final WeakHashMap<View, String> tracked = new WeakHashMap<>();

    public void track(View view) {
        if (view instanceof EditText) {
            tracked.put(view, String.valueOf(((EditText) view).getText()));
        }
    }
}
