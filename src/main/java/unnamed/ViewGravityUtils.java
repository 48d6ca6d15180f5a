/*
 * Tells whether a view's horizontal gravity resolves to the right edge once layout direction is
 * applied.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ViewGravityUtils {
  public static boolean isRightGravity(View view) {
    int gravity;
    if (!(view.getLayoutParams() instanceof FrameLayout.LayoutParams)
        || (gravity = ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity) == -1) {
      gravity = Gravity.END;
    }
    return (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection())
            & Gravity.HORIZONTAL_GRAVITY_MASK)
        == Gravity.RIGHT;
  }
}
