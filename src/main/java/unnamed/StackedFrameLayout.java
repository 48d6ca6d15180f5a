/*
 * FrameLayout that stacks its children vertically below a settable top offset and sizes itself so
 * a header child plus one content child fit, optionally capping the content to the space left.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class StackedFrameLayout extends FrameLayout {
    public int paddingTop;
    public boolean scrollingEnabled;

    public StackedFrameLayout(Context context) {
        super(context);
    }

    // Lays the children out one below the other, starting at paddingTop.
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int childCount = this.getChildCount();
        int nextTop = this.paddingTop;

        for(int index = 0; index < childCount; ++index) {
            View child = this.getChildAt(index);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // A child keeps its position from super.onLayout if that is lower. Example: paddingTop
            // 40, child top 0 and topMargin 8 give 48; with height 100 and bottomMargin 4 the next
            // child starts no higher than 152.
            int childTop = Math.max(nextTop, child.getTop()) + params.topMargin;
            child.layout(child.getLeft(), childTop, child.getRight(), child.getMeasuredHeight() + childTop);
            nextTop = childTop + (child.getMeasuredHeight() + params.bottomMargin);
        }

    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int childCount = this.getChildCount();
        int headerHeight = 0;
        View child = this.getChildAt(0);
        int size = MeasureSpec.getSize(heightSpec);
        if (child == null) {
            // With no children the height is the spec size, raised to paddingTop if that is
            // larger.
            this.setMeasuredDimension(this.getMeasuredWidth(), Math.max(size, this.paddingTop));
            return;
        }
        if (childCount > 1) {
            View header = this.getChildAt(0);
            this.measureChild(header, widthSpec, heightSpec);
            LayoutParams headerParams = (LayoutParams) header.getLayoutParams();
            headerHeight = headerParams.topMargin + (header.getMeasuredHeight() + headerParams.bottomMargin);
            // Example: spec size 800, a header 100 tall with no margins and paddingTop 40 leave
            // 660 for the second child.
            int available = size - headerHeight - this.paddingTop;
            child = this.getChildAt(1);
            // Without scrolling the second child is limited to the space left below the header.
            if (!this.scrollingEnabled) {
                heightSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
            }
        }

        // child is the first child when there is only one, otherwise the second; children after
        // index 1 keep the result of super.onMeasure.
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        this.measureChild(child, widthSpec, heightSpec);
        int childHeight = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;
        // The spec size is a floor, so the view never measures shorter than it even when the stack
        // is.
        int height = Math.max(size, this.paddingTop + headerHeight + childHeight);
        this.setMeasuredDimension(this.getMeasuredWidth(), height);
    }

    public void setPaddingTop(int paddingTop) {
        // Only stored; takes effect at the next measure and layout pass.
        this.paddingTop = paddingTop;
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }
}
