/*
 * Static helper that passes insets to a view's dispatchApplyWindowInsets and returns what the view
 * reports.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {
  public static WindowInsets dispatchWindowInsets(View paramView, WindowInsets paramWindowInsets)
  {
    return paramView.dispatchApplyWindowInsets(paramWindowInsets);
  }
}
