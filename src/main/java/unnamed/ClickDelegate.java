/*
 * Wraps a click listener so that a click first reaches an optional inner listener. Then, if two
 * weakly held views are both still alive, the click goes to ClickHandler.handle together with a
 * ViewHolderRef. Failures are caught and passed to ErrorReporter2 instead of reaching the caller.
 * A shared set of reported objects can switch off either the whole delegate or only the
 * ClickHandler step.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Set;

public final class ClickDelegate implements View.OnClickListener {
    public WeakReference anchorRef;
    public WeakReference viewRef;
    public View.OnClickListener delegateListener;
    public ViewHolderRef listener;
    public boolean enabled;

    @Override
    public final void onClick(View view) {
        Reference reference = this.viewRef;
        Reference reference2 = this.anchorRef;
        Set set = ErrorReporter2.reportedObjects;
        // Does nothing at all while this delegate is in the reported set.
        if (!set.contains(this)) {
            try {
                View.OnClickListener onClickListener = this.delegateListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                // If either referent has been collected, only the inner listener runs. A null
                // anchorRef or viewRef throws here and is reported through the outer catch.
                if (reference2.get() != null && reference.get() != null) {
                    ViewHolderRef viewHolderRef = this.listener;
                    View view2 = (View) reference2.get();
                    View view3 = (View) reference.get();
                    if (!set.contains(ClickHandler.class)) {
                        try {
                            ClickHandler.handle(viewHolderRef, view2, view3);
                        } catch (Throwable th) {
                            // Reported under ClickHandler.class rather than this, so the handler
                            // step is tracked apart from the delegate.
                            ErrorReporter2.reportError(ClickHandler.class, th);
                        }
                    }
                }
            } catch (Throwable th2) {
                ErrorReporter2.reportError(this, th2);
            }
        }
    }
}
