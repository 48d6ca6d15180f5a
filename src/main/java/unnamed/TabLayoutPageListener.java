/*
 * Passes pager change notifications to a TabLayout, calling its j() only when its a0 field refers
 * to the very ViewPager passed in.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutPageListener implements PagerChangeListener {
    public final TabLayout tabLayout;

    public TabLayoutPageListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPagerChanged(ViewPager viewPager) {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout.a0 == viewPager) {
            tabLayout.j();
        }
    }
}
