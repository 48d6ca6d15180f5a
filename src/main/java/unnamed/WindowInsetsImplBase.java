package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Insets impl over the platform insets: the base of the API-level impls. */
public class WindowInsetsImplBase extends WindowInsetsCompat3 {
    public final WindowInsets platformInsets;
    public Insets visibleInsets;
    public int systemBarState;

    public WindowInsetsImplBase(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    /** Whether two system UI visibilities agree on hiding the status and navigation bars. */
    public static boolean sameSystemBarState(int state, int otherState) {
        int bars = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        return (state & bars) == (otherState & bars);
    }
}
