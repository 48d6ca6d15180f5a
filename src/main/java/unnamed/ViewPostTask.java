package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Posted after an insets listener is set, so the view asks for its insets once it is laid out. */
public final class ViewPostTask implements Runnable {

    public final View view;
    public final byte kind;

    public ViewPostTask(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ViewCompat.requestApplyInsets(view);
    }
}
