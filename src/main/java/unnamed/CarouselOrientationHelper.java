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
        androidx.recyclerview.widget.k manager = this.manager;
        return manager.n - manager.J();
    }

    @Override
    public int getPaddingStart() {
        return manager.o;
    }

    @Override
    public int getCurrentScroll() {
        return manager.I();
    }

    /**
     * The child spans from the value getCurrentScroll returns to that value plus its width with
     * margins; for example, width 100 with margins 8 and 8 spans 116. start and innerFrameSize
     * pass through unchanged.
     */
    @Override
    public void layoutChild(View child, int start, int innerFrameSize) {
        int currentScroll = manager.I();
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int childWidth = androidx.recyclerview.widget.k.D(child) + lp.leftMargin + lp.rightMargin;
        androidx.recyclerview.widget.k.S(child, currentScroll, start, currentScroll + childWidth, innerFrameSize);
    }
}
