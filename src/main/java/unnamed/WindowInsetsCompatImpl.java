/*
 * Adds no behaviour: the constructor hands both the compat wrapper and the platform insets to
 * DisplayCutoutWindowInsets.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends DisplayCutoutWindowInsets {
  public WindowInsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
    super(windowInsetsCompat, windowInsets);
  }
};
