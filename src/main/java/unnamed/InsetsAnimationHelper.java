package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

public final class InsetsAnimationHelper {

    public fj5 impl;

    public InsetsAnimationHelper(int types, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new ej5(cj5.h(types, interpolator, durationMillis));
        } else {
            impl = new bj5(types, interpolator, durationMillis);
        }
    }

    public static void setInsetsCallback(View view, gx2 listener) {
        if (Build.VERSION.SDK_INT >= 30) {
            view.setWindowInsetsAnimationCallback(new dj5(listener));
        } else {
            // Before API 30 the animation is driven through an apply-insets listener kept in a view tag.
            aj5 insetsListener = new aj5(view, listener);
            view.setTag(2131297589, insetsListener);
            if (view.getTag(2131297579) == null && view.getTag(2131297580) == null) {
                view.setOnApplyWindowInsetsListener(insetsListener);
            }
        }
    }

}
