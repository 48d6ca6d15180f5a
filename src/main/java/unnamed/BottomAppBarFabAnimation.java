/*
 * On a visibility change of the floating action button, shifts it horizontally by the value bar.E
 * gives for the stored index, then calls l on the button with a new ShowFabCallback and true.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabAnimation
extends FabVisibilityCallback {
    public final BottomAppBar bar;
    public final int index;

    public BottomAppBarFabAnimation(BottomAppBar bottomAppBar, int n) {
        this.bar = bottomAppBar;
        this.index = n;
    }

    @Override
    public final void onVisibilityChanged(FloatingActionButton floatingActionButton) {
        int n = BottomAppBar.C1;
        // The offset is looked up on each call, so the current state of the bar decides it.
        floatingActionButton.setTranslationX(this.bar.E(this.index));
        floatingActionButton.l(new ShowFabCallback(), true);
    }
}
