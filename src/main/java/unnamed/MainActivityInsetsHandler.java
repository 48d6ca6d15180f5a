/*
 * Keeps the main screen's layout in step with the system bars and the on-screen keyboard, and
 * swaps tab fragments when a bottom navigation item is picked. When insets arrive, it works out
 * the top and bottom bar sizes with fallbacks and stores them in the activity's topInset and
 * bottomInset. From those values it then pads, sizes and offsets the content, scroll view,
 * background strip, bottom navigation and floating bar, and finally calls adjustScrollPadding. Tab
 * selection hides the keyboard and then either reveals the output view or shows one fragment per
 * tab, reusing fragments found by tag. All state lives on the MainActivity passed in.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.navigation.NavigationBarView;

import cn.ixmetec.hxhapp.MainActivity;
import cn.ixmetec.hxhapp.R;

import java.util.regex.Pattern;

public final class MainActivityInsetsHandler implements OnApplyWindowInsetsListener, NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public MainActivityInsetsHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Applies the insets itself and then consumes them, so child views do not receive them. Each
     * call recomputes everything, so repeated dispatches, such as the keyboard opening or closing,
     * just update the same fields and params.
     */
    @Override public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Pattern pdfCompactTable = MainActivity.quantityPattern;
        WindowInsetsCompat rawInsets = insets;
        // Try the bar's own insets, then the combined mask (519), then the platform dimen resource
        int statusTop = rawInsets.getInsets(1).top;
        if (statusTop == 0) {
            statusTop = rawInsets.getInsets(519).top;
        }
        MainActivity host = activity;
        if (statusTop == 0) {
            int identifier = host.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                statusTop = host.getResources().getDimensionPixelSize(identifier);
            } else {
                // 24dp is used only when none of the insets report a top value and the platform
                // exposes no status bar dimen.
                statusTop = host.dpToPx(24);
            }
        }
        // Stored on the activity so that adjustScrollPadding and other activity code can read this
        // pass's value.
        host.topInset = statusTop;
        int navBottom = rawInsets.getInsets(2).bottom;
        if (navBottom == 0) {
            navBottom = rawInsets.getInsets(519).bottom;
        }
        if (navBottom == 0) {
            int identifier = host.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                navBottom = host.getResources().getDimensionPixelSize(identifier);
            } else if (ViewConfiguration.get(host).hasPermanentMenuKey()) {
                navBottom = 0;
            } else {
                navBottom = host.dpToPx(48);
            }
        }
        host.bottomInset = navBottom;
        android.util.Log.w("MainActivity", String.format(
                "Insets applied: status=%d nav=%d (raw: statusBars=%d navBars=%d)",
                host.topInset, host.bottomInset,
                rawInsets.getInsets(1).top, rawInsets.getInsets(2).bottom));
        View mainContent = host.findViewById(R.id.main_content);
        // The status bar height becomes the top padding; the left, right and bottom padding are
        // kept.
        if (mainContent != null && statusTop > 0) {
            mainContent.setPadding(mainContent.getPaddingLeft(), statusTop,
                    mainContent.getPaddingRight(), mainContent.getPaddingBottom());
        }
        int keyboardH = rawInsets.getInsets(8).bottom;
        // The larger value wins. With keyboardH 800 and bottomInset 126, the scroll view gets 800
        // px of bottom padding; with the keyboard closed, keyboardH is 0, so it gets 126.
        int effectiveBottom = Math.max(keyboardH, host.bottomInset);
        ScrollView svC = (ScrollView) host.findViewById(R.id.output_scroll);
        // The top padding is replaced only when a positive status height was found. Otherwise the
        // existing top padding stays and only the bottom changes.
        if (svC != null && statusTop > 0) {
            svC.setPadding(svC.getPaddingLeft(), statusTop,
                    svC.getPaddingRight(), effectiveBottom);
        } else if (svC != null) {
            svC.setPadding(svC.getPaddingLeft(), svC.getPaddingTop(),
                    svC.getPaddingRight(), effectiveBottom);
        }
        // Lift the floating bar above the keyboard while it is shown
        if (host.floatingBar != null) {
            // keyboardOffset records the same lift for other activity code. Translation does not
            // affect layout, so the bottom margin set further down still applies underneath it.
            host.keyboardOffset = keyboardH > 0 ? keyboardH : 0;
            host.floatingBar.setTranslationY(keyboardH > 0 ? -keyboardH : 0);
        }
        // The bar height is the larger of the dimen and 56dp. With a 160 px dimen and dpToPx(56)
        // at 147, it is 160; with bottomInset 126, actualNavHeight becomes 286.
        int dynamicNavHeight = Math.max(
                host.getResources().getDimensionPixelSize(R.dimen.nav_bottom_min_height),
                host.dpToPx(56));
        int actualNavHeight = dynamicNavHeight + host.bottomInset;
        View statusBg = host.findViewById(R.id.statusBarBackground);
        if (statusBg != null) {
            android.view.ViewGroup.LayoutParams lp = statusBg.getLayoutParams();
            // setLayoutParams requests a new layout, so it is called only when the height actually
            // changes, which keeps repeated inset passes cheap.
            if (lp != null && lp.height != actualNavHeight) {
                lp.height = actualNavHeight;
                statusBg.setLayoutParams(lp);
            }
            statusBg.setMinimumHeight(actualNavHeight);
        }
        if (statusBg != null) {
            // The background strip spans the bar plus the system navigation area. Its bottom
            // padding equals bottomInset, which keeps its content out of that area.
            statusBg.setPadding(statusBg.getPaddingLeft(), statusBg.getPaddingTop(),
                    statusBg.getPaddingRight(), host.bottomInset);
        }
        // The navigation view itself gets only dynamicNavHeight, so it sits above the inset area
        // that the background strip covers.
        if (host.bottomNav != null) {
            android.view.ViewGroup.LayoutParams lp = host.bottomNav.getLayoutParams();
            if (lp != null && lp.height != dynamicNavHeight) {
                lp.height = dynamicNavHeight;
                host.bottomNav.setLayoutParams(lp);
            }
            host.bottomNav.setMinimumHeight(dynamicNavHeight);
        }
        if (host.bottomNav != null) {
            host.bottomNav.setMinimumHeight(dynamicNavHeight);
            host.bottomNav.animateItems();
        }
        View mc = host.findViewById(R.id.main_content);
        android.view.ViewGroup.LayoutParams mlp = (mc != null) ? mc.getLayoutParams() : null;
        // The main content ends where the bar area begins. The margin is set only when the params
        // support margins and the value differs.
        if (mlp instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams mcmlp = (android.view.ViewGroup.MarginLayoutParams) mlp;
            if (mcmlp.bottomMargin != actualNavHeight) {
                mcmlp.bottomMargin = actualNavHeight;
                mc.setLayoutParams(mcmlp);
            }
        }
        if (host.floatingBar != null) {
            android.view.ViewGroup.LayoutParams fbLp = host.floatingBar.getLayoutParams();
            if (fbLp instanceof android.view.ViewGroup.MarginLayoutParams) {
                android.view.ViewGroup.MarginLayoutParams fbMlp = (android.view.ViewGroup.MarginLayoutParams) fbLp;
                // The floating bar rests 8dp above the bar area: with actualNavHeight 286 and
                // dpToPx(8) at 21, the margin is 307, and the keyboard translation is applied on
                // top of that.
                int targetBtm = actualNavHeight + host.dpToPx(8);
                if (fbMlp.bottomMargin != targetBtm) {
                    fbMlp.bottomMargin = targetBtm;
                    host.floatingBar.setLayoutParams(fbMlp);
                }
            }
        }
        // Runs after topInset, bottomInset and keyboardOffset are updated, so it sees this pass's
        // values.
        host.adjustScrollPadding();

        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Returns true on every path, so the picked item is shown as selected. Ids other than the five
     * handled here only hide the floating bar and post the item animation.
     */
    @Override public boolean onNavigationItemSelected(MenuItem item) {
        Pattern pdfCompactTable = MainActivity.quantityPattern;
        MainActivity host = activity;
        {
            View outputScroll = host.findViewById(R.id.output_scroll);
            // Posted rather than called directly, so the animation runs on a later turn of the
            // message loop, after this callback returns.
            host.bottomNav.post(host.bottomNav::animateItems);
            int id = item.getItemId();
            if (id != R.id.menu_output && host.floatingBar != null) {
                host.floatingBar.setVisibility(View.GONE);
            }
            androidx.fragment.app.Fragment fragment = null;
            FragmentTransaction transaction;
            String tag;
            if (id == R.id.navigation_home) {
                fragment = new QuickActionsFragment();
                if (outputScroll != null) outputScroll.setVisibility(View.GONE);
            } else if (id == R.id.menu_products) {
                fragment = new ProductsFragment();
                if (outputScroll != null) outputScroll.setVisibility(View.GONE);
            } else if (id == R.id.menu_output) {
                // The output tab uses no fragment: revealContent handles it, and the transaction
                // below is skipped.
                host.revealContent();
                return true;
            } else if (id == R.id.menu_statistics) {
                fragment = new ExpenseStatsFragment();
                if (outputScroll != null) outputScroll.setVisibility(View.GONE);
            } else if (id == R.id.menu_team) {
                fragment = new TeamFragment();
                if (outputScroll != null) outputScroll.setVisibility(View.GONE);
            }
            if (fragment != null) {
                // When nothing has focus, a fresh unattached View stands in, so getWindowToken is
                // never called on null.
                InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = host.getCurrentFocus();
                imm.hideSoftInputFromWindow(
                        (currentFocus == null ? new View(host) : currentFocus).getWindowToken(), 0);
                // Each tab gets a fixed tag, which is how a fragment added earlier is found again;
                // the home tab uses main_home.
                String tag2 = "main_home";
                if (id == R.id.menu_products) {
                    tag2 = "main_products";
                } else if (id == R.id.menu_statistics) {
                    tag2 = "main_statistics";
                } else if (id == R.id.menu_team) {
                    tag2 = "main_team";
                }
                tag = tag2;
                // Committing after state has been saved throws IllegalStateException, so the
                // switch is dropped when the activity is finishing, destroyed or has saved its
                // state.
                if (!host.isFinishing() && !host.isDestroyed()) {
                    FragmentManager fm = host.getSupportFragmentManager();
                    if (!fm.isStateSaved()) {
                        androidx.fragment.app.Fragment current = fm.getPrimaryNavigationFragment();
                        // When a fragment with this tag already exists, the fresh instance built
                        // above is dropped unused and the earlier one keeps its state.
                        androidx.fragment.app.Fragment existing = fm.findFragmentByTag(tag);
                        transaction = fm.beginTransaction();
                        transaction.setCustomAnimations(R.anim.tab_enter, R.anim.tab_exit, R.anim.tab_enter, R.anim.tab_exit);
                        // Reuse the tab's fragment if it is already attached
                        androidx.fragment.app.Fragment target = (existing != null) ? existing : fragment;
                        if (current != null && current != target) {
                            transaction.hide(current);
                            // The hidden tab is capped at STARTED, so only the visible tab is
                            // resumed.
                            transaction.setMaxLifecycle(current, Lifecycle.State.STARTED);
                        }
                        // The fragment is added on the first visit and only shown on later visits,
                        // because hide keeps it in the manager.
                        if (target.isAdded()) {
                            transaction.show(target);
                        } else {
                            transaction.add(R.id.main_content, target, tag);
                        }
                        transaction.setMaxLifecycle(target, Lifecycle.State.RESUMED);
                        // Marking the target as primary makes it the current fragment read at the
                        // start of the next switch.
                        transaction.setPrimaryNavigationFragment(target);
                        // commit schedules the transaction instead of running it at once.
                        transaction.commit();
                    }
                }
            }
        }
        return true;
    }
}
