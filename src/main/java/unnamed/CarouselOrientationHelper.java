/*
 * Adapts a CarouselLayoutManager to the base orientation helper, reading extents from the
 * manager's size and padding and laying children out from its left padding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends OrientationHelperBase {
    public final CarouselLayoutManager manager;

    public CarouselOrientationHelper(CarouselLayoutManager manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public int getMaxScroll() {
        CarouselLayoutManager manager = this.manager;
        return manager.getWidth() - manager.getPaddingRight();
    }

    @Override
    public int getPaddingStart() {
        return manager.getHeight();
    }

    @Override
    public int getCurrentScroll() {
        return manager.getPaddingLeft();
    }

    @Override
    public void layoutChild(View child, int start, int innerFrameSize) {
        int currentScroll = manager.getPaddingLeft();
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int childWidth = manager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        manager.layoutDecoratedWithMargins(child, currentScroll, start, currentScroll + childWidth, innerFrameSize);
    }
}
