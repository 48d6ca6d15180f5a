package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks again for window insets each time the view is attached, since a detached view misses them. */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final byte kind;

    public AttachStateListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
