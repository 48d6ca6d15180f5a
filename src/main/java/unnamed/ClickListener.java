package unnamed;

import android.view.View;

/**
 * A click on a view that reports whether it was handled.
 */
public interface ClickListener {
    boolean onClick(View view);
}
