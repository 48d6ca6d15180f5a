/*
 * Abstract source of child views by index, plus an enabled flag.
 */
package unnamed;

import android.view.View;

public abstract class ChildViewProvider {
    public abstract View findChildView(int index);
    public abstract boolean isEnabled();
}
