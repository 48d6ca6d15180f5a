package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends uj5 {
  public WindowInsetsCompatImpl(bk5 windowInsetsCompat, WindowInsets windowInsets) {
    super(windowInsetsCompat, windowInsets);
  }
};
