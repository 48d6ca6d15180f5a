/*
 * Exposes one float property of several unrelated objects through the getValue/setValue pair of
 * FloatAccessor, with the kind byte choosing which. Kind 0 maps a progress drawable's indicator
 * fraction onto a 0 to 10000 level and, on writes, may also animate the drawable's blend toward
 * shown or hidden. Kind 1 reads and writes a FloatHolder. Kind 2 goes through MaterialButton.b and
 * MaterialButton.c. Any other kind reads a View's measured width and writes its layout width.
 * getValue and setValue share only the kind and keep no state of their own, so the target object
 * holds all state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import cn.ixmetec.hxhcheck.R;

import com.google.android.material.button.MaterialButton;

public final class FloatPropertyAdapter extends FloatAccessor {
    public final byte kind;

    /**
     * Any value other than 0, 1 or 2 behaves like 3 and targets a View's width.
     */
    public FloatPropertyAdapter(byte b) {
        this.kind = b;
    }

    /**
     * The host argument is not stored; this overload only fixes kind 3, the View width property.
     */
    public FloatPropertyAdapter(ViewHost host) {
        this.kind = 3;
    }

    @Override
    public final float getValue(Object obj) {
        switch (this.kind) {
            case 0:
                // Fraction is scaled by 10000, so a fraction of 0.25 reads as 2500.
                return ((ProgressDrawable) obj).indicator.fraction * 10000.0f;
            case 1:
                return ((FloatHolder) obj).value;
            case 2:
                return MaterialButton.b((MaterialButton) obj);
            default:
                // Reads the laid-out width, which is 0 before the first layout pass, while
                // setValue writes the requested layout width.
                return ((View) obj).getWidth();
        }
    }

    @Override
    public final void setValue(Object obj, float f) {
        switch (this.kind) {
            case 0:
                ProgressDrawable drawable = (ProgressDrawable) obj;
                // Inverse of the getValue scaling: 2500 becomes a fraction of 0.25.
                drawable.indicator.fraction = f / 10000.0f;
                drawable.invalidateSelf();
                // The level is truncated toward zero before the range test, so 1999.9 is tested as
                // 1999.
                int i = (int) f;
                IndicatorSpec indicatorSpec = drawable.spec;
                if (indicatorSpec.isAnimated(true)) {
                    Context context = drawable.context;
                    // The blend animator and both interpolators are built lazily on the first
                    // animated write and then reused; the update listener is attached only once.
                    if (drawable.blendAnimator == null) {
                        LinearInterpolator linearInterpolator = InterpolatorHolder.LINEAR;
                        drawable.showInterpolator = MotionResolver.resolve(context, R.attr.motionDurationMedium2, linearInterpolator);
                        drawable.hideInterpolator = MotionResolver.resolve(context, R.attr.motionDurationShort3, linearInterpolator);
                        ValueAnimator valueAnimator2 = new ValueAnimator();
                        drawable.blendAnimator = valueAnimator2;
                        valueAnimator2.setDuration(500L);
                        drawable.blendAnimator.setFloatValues(0.0f, 1.0f);
                        drawable.blendAnimator.setInterpolator(null);
                        drawable.blendAnimator.addUpdateListener(new AnimatorUpdateHandler(drawable, (byte) 4));
                    }
                    float f1 = i;
                    // 1 while the level lies inside the spec's range, else 0.
                    float f2;
                    // Range bounds are fractions scaled to the same 0 to 10000 level, so with
                    // rangeStart 0.2 and rangeEnd 0.8 a level of 2000 through 8000 gives 1 and
                    // 8001 gives 0.
                    if (f1 >= indicatorSpec.rangeStart * 10000.0f && f1 <= indicatorSpec.rangeEnd * 10000.0f) {
                        f2 = 1.0f;
                    } else {
                        f2 = 0.0f;
                    }
                    float targetBlend = drawable.targetBlend;
                    ValueAnimator valueAnimator = drawable.blendAnimator;
                    // An animation starts only when the target flips; writes that keep the same
                    // target do not restart it.
                    if (f2 != targetBlend) {
                        if (valueAnimator.isRunning()) {
                            drawable.blendAnimator.cancel();
                        }
                        drawable.targetBlend = f2;
                        if (f2 == 1.0f) {
                            drawable.interpolator = drawable.showInterpolator;
                            // Showing runs the 0 to 1 animator forward with the show interpolator;
                            // hiding reverses it with the hide interpolator, so it runs from its
                            // current point back toward 0.
                            drawable.blendAnimator.start();
                        } else {
                            drawable.interpolator = drawable.hideInterpolator;
                            drawable.blendAnimator.reverse();
                        }
                    } else if (!valueAnimator.isRunning()) {
                        drawable.indicator.blend = f2;
                        drawable.invalidateSelf();
                    }
                }
                return;
            case 1:
                ((FloatHolder) obj).setValue(f);
                return;
            case 2:
                MaterialButton.c((MaterialButton) obj, f);
                return;
            default:
                View view = (View) obj;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The float is truncated to whole pixels, so 120.9 becomes 120. setLayoutParams is
                // called again so the view requests a new layout; changing the field alone would
                // not resize it.
                layoutParams.width = (int) f;
                view.setLayoutParams(layoutParams);
                return;
        }
    }
}
