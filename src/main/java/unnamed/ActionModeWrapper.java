package unnamed;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * The framework action mode over an AppCompat action mode, keeping the mode it wraps as key.
 */
public final class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionMode key;

    public ActionModeWrapper(Context context, ActionMode key) {
        super(context, key);
        this.key = key;
    }
}
