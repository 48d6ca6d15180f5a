package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsAnimationHelper {

    public WindowInsetsAnimationCompat impl;

    public InsetsAnimationHelper(int types, Interpolator interpolator, long durationMillis) {
        // androidx picks the platform animation from API 30 on and its own before.
        impl = new WindowInsetsAnimationCompat(types, interpolator, durationMillis);
    }

    public static void setInsetsCallback(View view, WindowInsetsAnimationCompat.Callback listener) {
        // Before API 30 androidx drives the animation through an apply-insets listener kept in a view tag.
        ViewCompat.setWindowInsetsAnimationCallback(view, listener);
    }

}
