package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/** Whether motion should be shown, and the shared interpolators and per-view animators of the screens' small animations. */
public abstract class ActivityChecks {

    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = INTERPOLATOR;
    public static final DecelerateInterpolator decelerator = INTERPOLATOR;
    public static final OvershootInterpolator scaleInterpolator = new OvershootInterpolator(1.2f);
    public static final WeakHashMap<View, ValueAnimator> paddingAnimators = new WeakHashMap<>();

    /** True when the system animator scale is 0, that is when the user turned animations off. */
    public static boolean isAnimationDisabled(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) == 0.0f;
    }

    public static boolean isReducedMotion(Context context) {
        return isAnimationDisabled(context);
    }

    /** No animation for an activity that is closing or when animations are off. */
    public static boolean shouldSkipAnimation(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed() || isAnimationDisabled(activity);
    }

    public static boolean shouldSkipTransition(Activity activity) {
        return shouldSkipAnimation(activity);
    }

    /** Shakes a view sideways a few times, as the main screen's form does on an error. */
    public static void shake(View view) {
        float distance = 6.0f * view.getResources().getDisplayMetrics().density;
        view.animate().cancel();
        view.setTranslationX(0.0f);
        view.animate().translationX(distance).setDuration(45L).withEndAction(new ShakeStepTask(view, distance, (byte) 0)).start();
    }

    public static void clearAnimation(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.clearAnimation();
    }

    /** Stops a row's animation and puts it back at rest. */
    public static void clearView(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        clearAnimation(view);
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
