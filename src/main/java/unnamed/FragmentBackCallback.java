/*
 * Back-press callback, constructed disabled through super(false), that hands handling to the
 * wrapped fragment-manager object and picks one of two calls on it based on a flag read after the
 * first call.
 */
package unnamed;

public final class FragmentBackCallback extends SubscriptionConfig {
    public final androidx.fragment.app.d fragmentManager;

    public FragmentBackCallback(androidx.fragment.app.d fragmentManager) {
        super(false);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragmentManager.x(true);
        if (this.fragmentManager.h.a) {
            this.fragmentManager.N();
        } else {
            this.fragmentManager.g.b().a();
        }
    }
}
