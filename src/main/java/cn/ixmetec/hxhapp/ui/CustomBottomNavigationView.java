/*
 * Material bottom navigation bar whose constructors all apply the same setup. Labels are always
 * visible, items do not shift horizontally, and the active indicator is 64 by 36 dp with 16 dp
 * rounded corners in the nav_active_indicator colour. After setup, and after each selection made
 * in code, it posts a ViewPostRunnable. animateItems scales, lifts and fades the item views so the
 * selected one stands out, cancelling any running animations first so repeated calls do not stack.
 */
package cn.ixmetec.hxhapp.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import cn.ixmetec.hxhapp.R;
import unnamed.ViewPostRunnable;

public class CustomBottomNavigationView extends BottomNavigationView {

    public CustomBottomNavigationView(Context context) {
        super(context);
        configure();
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CustomBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    /**
     * Converts dp to whole pixels, rounding to nearest; at density 2.75, 64 dp gives 176 px and 36
     * dp gives 99 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final void configure() {
        // Labels are shown for every item, not only the selected one.
        setLabelVisibilityMode(LABEL_VISIBILITY_LABELED);

        setItemHorizontalTranslationEnabled(false);

        setItemActiveIndicatorEnabled(true);
        setItemActiveIndicatorColor(
                ColorStateList.valueOf(getContext().getColor(R.color.nav_active_indicator)));
        setItemActiveIndicatorWidth(dpToPx(64));
        setItemActiveIndicatorHeight(dpToPx(36));
        setItemActiveIndicatorMarginHorizontal(dpToPx(4));

        // Rounded indicator shape: four corner treatments, four edge treatments, four corner sizes
        RoundedCornerTreatment firstCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment secondCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment thirdCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment fourthCorner = new RoundedCornerTreatment();
        EdgeTreatment firstEdge = new EdgeTreatment();
        EdgeTreatment secondEdge = new EdgeTreatment();
        EdgeTreatment thirdEdge = new EdgeTreatment();
        EdgeTreatment fourthEdge = new EdgeTreatment();
        // All four corners share one radius, already rounded to a whole pixel by dpToPx before
        // being widened to float.
        float cornerRadius = dpToPx(16);
        AbsoluteCornerSize firstCornerSize = new AbsoluteCornerSize(cornerRadius);
        AbsoluteCornerSize secondCornerSize = new AbsoluteCornerSize(cornerRadius);
        AbsoluteCornerSize thirdCornerSize = new AbsoluteCornerSize(cornerRadius);
        AbsoluteCornerSize fourthCornerSize = new AbsoluteCornerSize(cornerRadius);
        ShapeAppearanceModel indicatorShape = ShapeAppearanceModel.builder()
                .setTopLeftCorner(firstCorner)
                .setTopRightCorner(secondCorner)
                .setBottomRightCorner(thirdCorner)
                .setBottomLeftCorner(fourthCorner)
                .setTopLeftCornerSize(firstCornerSize)
                .setTopRightCornerSize(secondCornerSize)
                .setBottomRightCornerSize(thirdCornerSize)
                .setBottomLeftCornerSize(fourthCornerSize)
                .setTopEdge(firstEdge)
                .setRightEdge(secondEdge)
                .setBottomEdge(thirdEdge)
                .setLeftEdge(fourthEdge)
                .build();
        setItemActiveIndicatorShapeAppearance(indicatorShape);

        // The minimum height comes straight from the bottom_nav_height dimension, already in
        // pixels.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.bottom_nav_height) + 0);

        // post queues the runnable on the view's message queue, so it runs after the constructor
        // has returned.
        post(new ViewPostRunnable(this, (byte) 0));
    }

    public final void animateItems() {
        int selectedId = getSelectedItemId();
        // Each menu item id is also used as a view id; items whose view cannot be found are
        // skipped.
        for (int i = 0; i < getMenu().size(); i++) {
            int id = getMenu().getItem(i).getItemId();
            View itemView = findViewById(id);
            if (itemView != null) {
                boolean active = id == selectedId;
                // Cancelling first lets the new animation start from the current, possibly
                // mid-animation, values instead of running alongside the old one.
                itemView.animate().cancel();
                // The selected item grows to 108%, rises 2 px and is fully opaque; the others
                // return to normal size and position at 90% alpha, all over 200 ms.
                itemView.animate()
                        .scaleX(active ? 1.08f : 1.0f)
                        .scaleY(active ? 1.08f : 1.0f)
                        .translationY(active ? -2f : 0f)
                        .alpha(active ? 1f : 0.9f)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
        }
    }

    @Override
    public void setSelectedItemId(int itemId) {
        super.setSelectedItemId(itemId);
        // The post comes after the superclass call, so the runnable runs once the new selection is
        // in place.
        post(new ViewPostRunnable(this, (byte) 0));
    }
}
