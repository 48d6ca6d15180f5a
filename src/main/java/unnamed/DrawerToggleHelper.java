/*
 * The constructor takes over the toolbar's navigation click, so a tap toggles the start drawer.
 * The DrawerListener callbacks move the arrow's progress between 0 (closed) and 1 (open) and swap
 * the open and close descriptions. The arrow icon is installed only by syncState, so it must be
 * called after construction. Slide updates arrive only once this object is added as a listener of
 * the DrawerLayout.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Ties the start drawer to the toolbar's navigation button: the button opens and closes the
 * drawer, and its arrow icon follows the drawer's slide.
 */
public class DrawerToggleHelper implements DrawerLayout.DrawerListener, View.OnClickListener {
    public final Toolbar toolbar;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    public final Drawable homeAsUpIndicator;
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    public boolean drawerIndicatorEnabled = true;

    public DrawerToggleHelper(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.toolbar = toolbar;
        this.drawerLayout = drawerLayout;
        this.slider = new DrawerArrowDrawable(toolbar.getContext());
        this.homeAsUpIndicator = toolbar.getNavigationIcon();
        // Both description resources are 0, so every description update here passes resource id 0.
        this.openDrawerContentDescRes = 0;
        this.closeDrawerContentDescRes = 0;
        // This replaces any navigation click listener the toolbar already had.
        toolbar.setNavigationOnClickListener(this);
    }

    public void syncState() {
        boolean open = this.drawerLayout.isDrawerOpen(Gravity.START);
        // The arrow follows the drawer's actual state, so a drawer that is already open shows the
        // arrow fully turned.
        this.slider.setProgress(open ? 1.0f : 0.0f);
        if (this.drawerIndicatorEnabled) {
            // An open drawer gets the close description, because the button's next tap closes it.
            setActionBarUpIndicator(open ? this.closeDrawerContentDescRes : this.openDrawerContentDescRes, this.slider);
        }
    }

    public void setActionBarUpIndicator(int contentDescRes, Drawable icon) {
        this.toolbar.setNavigationIcon(icon);
        this.toolbar.setNavigationContentDescription(contentDescRes);
    }

    @Override
    public void onClick(View view) {
        // With the indicator turned off, taps on the button do nothing.
        if (!this.drawerIndicatorEnabled) {
            return;
        }
        // isDrawerVisible also counts a drawer that is partly open or mid-slide, so a tap then
        // closes it instead of opening it.
        if (this.drawerLayout.isDrawerVisible(Gravity.START)) {
            this.drawerLayout.closeDrawer(Gravity.START);
        } else {
            this.drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The slide offset is clamped to the 0 to 1 range before it drives the arrow.
        this.slider.setProgress(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        this.slider.setProgress(1.0f);
        if (this.drawerIndicatorEnabled) {
            this.toolbar.setNavigationContentDescription(this.closeDrawerContentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        this.slider.setProgress(0.0f);
        if (this.drawerIndicatorEnabled) {
            this.toolbar.setNavigationContentDescription(this.openDrawerContentDescRes);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
