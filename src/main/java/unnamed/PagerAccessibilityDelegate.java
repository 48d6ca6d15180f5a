package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The page-turning accessibility actions of a pager: the pager they move.
 */
public final class PagerAccessibilityDelegate {
    public final ViewPager2 viewPager;

    public PagerAccessibilityDelegate(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
