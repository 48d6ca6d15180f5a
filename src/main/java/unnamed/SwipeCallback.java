/*
 * Base behaviour for dragging RecyclerView items. While an item is active, onChildDraw lifts it
 * above its siblings and moves it by the given offsets, and clearView undoes both. The two share
 * the original elevation through a view tag, so clearView must follow the drawing it reverses.
 * Static helpers pack and rewrite flag bits, and interpolateOutOfBoundsScroll turns an overshoot
 * and elapsed time into a scroll step.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public abstract class SwipeCallback {
    public static final ScrollInterpolator accelerateInterpolator = new ScrollInterpolator((byte) 0);
    public static final ScrollInterpolator decelerateInterpolator = new ScrollInterpolator((byte) 1);
    /**
     * -1 marks the per-frame scroll cap as not yet loaded; interpolateOutOfBoundsScroll reads it
     * from resources on first use.
     */
    public int swipeThreshold = -1;

    /**
     * Clears the masked bits and, when i2 is 0, puts them back two places lower. Otherwise they
     * move one place lower, and those that land inside the mask again move two more.
     */
    public static int makeFlagsRelative(int i, int i2) {
        int i3 = i & 3158064;
        if (i3 == 0) {
            return i;
        }
        i &= -3158065;
        if (i2 == 0) {
            return i | (i3 >> 2);
        }
        i3 >>= 1;
        return (i | (i3 & -3158065)) | ((i3 & 3158064) >> 2);
    }

    /**
     * Mirrors makeFlagsRelative, using the other mask and left shifts.
     */
    public static int makeFlagsAbsolute(int i, int i2) {
        int i3 = i & 789516;
        if (i3 == 0) {
            return i;
        }
        i &= -789517;
        if (i2 == 0) {
            return i | (i3 << 2);
        }
        i3 <<= 1;
        return (i | (i3 & -789517)) | ((i3 & 789516) << 2);
    }

    /**
     * Puts i at bit 16 and up and i2 at bit 8 and up, and ORs both into the low bits; for example,
     * makeFlag(0, 4) gives 1028.
     */
    public static int makeFlag(int i, int i2) {
        return i << 16 | (i2 << 8 | (i2 | i));
    }

    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            WeakHashMap weakHashMap = ViewPropertyRegistry.views;
            view.setElevation(floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    public int getMovementFlags() {
        return makeFlag(0, 4);
    }

    public float getMoveThreshold(float f) {
        return f;
    }

    public float getSwipeThreshold() {
        return 0.5f;
    }

    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int i, int i2, long j) {
        int dimensionPixelSize;
        if (this.swipeThreshold == -1) {
            dimensionPixelSize = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
            this.swipeThreshold = dimensionPixelSize;
        } else {
            dimensionPixelSize = this.swipeThreshold;
        }
        int abs = Math.abs(i2);
        int signum = (int) Math.signum((float) i2);
        // Overshoot ratio is capped at 1: i2 = 50 against i = 100 gives 0.5, and i2 = 250 gives 1.
        float min = Math.min(1.0f, (((float) abs) * 1.0f) / ((float) i));
        int scroll = (int) (decelerateInterpolator.getInterpolation(min) * ((float) (signum * dimensionPixelSize)));
        // j = 1000 gives 0.5, and any j above 2000 gives 1.
        float f = j <= 2000L ? ((float) j) / 2000.0f : 1.0f;
        int result = (int) (accelerateInterpolator.getInterpolation(f) * ((float) scroll));
        // A zero step becomes 1 for positive i2 and -1 otherwise, including i2 = 0, so the method
        // never returns 0.
        if (result == 0) {
            if (i2 > 0) {
                return 1;
            }
            return -1;
        }
        return result;
    }

    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        View view = viewHolder.itemView;
        // The tag test saves the elevation only on the first active frame, so later frames do not
        // overwrite the original with the raised value.
        if (z && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap weakHashMap = ViewPropertyRegistry.views;
            Float elevation = view.getElevation();
            int childCount = recyclerView.getChildCount();
            float f3 = 0.0f;
            for (int index = 0; index < childCount; index++) {
                View childAt = recyclerView.getChildAt(index);
                if (childAt != view) {
                    WeakHashMap weakHashMap2 = ViewPropertyRegistry.views;
                    float childElevation = childAt.getElevation();
                    if (childElevation > f3) {
                        f3 = childElevation;
                    }
                }
            }
            // One above the highest other child keeps this view over its siblings.
            view.setElevation(f3 + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, elevation);
        }
        view.setTranslationX(f);
        view.setTranslationY(f2);
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
