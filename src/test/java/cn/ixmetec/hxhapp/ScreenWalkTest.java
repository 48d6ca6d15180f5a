/*
 * Walks the app by touch from the splash screen: it accepts the privacy dialog, saves one batch on
 * the main form, taps each bottom-navigation tab and opens the import chooser. On each screen
 * checkControls collects every shown clickable view and non-empty text and scrolls it into view.
 * It records a fault for zero size, lying off the window, being clipped, or not being pressed by a
 * touch at its middle, and the test fails once at the end with every fault listed.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app on a phone of 360 by 740 dp, walked by touch from its start: each control on the way has a size, lies on the screen and takes the touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * Faults from every screen are gathered here so that one run reports them all.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlFromTheStartIsOnTheScreenAndTakesATouch() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        AlertDialog privacy = splash.privacyDialog;
        checkControls("privacy", privacy.getWindow().getDecorView());
        tap(privacy.getWindow().getDecorView(), privacy.getButton(DialogInterface.BUTTON_POSITIVE));
        // Main is built from the intent that the splash started once the privacy dialog was
        // accepted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View screen = main.getWindow().getDecorView();
        BatchEntryTest.fillMilkOnTheForm(main, "3");
        tap(screen, main.findViewById(R.id.importButton));
        // Saving through the import button must leave exactly one row.
        assertEquals(1, BatchEntryTest.rowsAfterSave(main).size());
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // navigation_home comes last, so the walk ends back on the home tab before tagButton is
        // tapped.
        for (int tab : new int[] {R.id.menu_products, R.id.menu_statistics, R.id.menu_team, R.id.menu_output, R.id.navigation_home}) {
            tap(screen, nav.findViewById(tab));
            assertEquals(tab, nav.getSelectedItemId());
            checkControls(main.getResources().getResourceEntryName(tab), screen);
        }
        tap(screen, main.findViewById(R.id.tagButton));
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        checkControls("import chooser", chooser.getWindow().getDecorView());
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Each shown control and text in the window: not 0 px, its middle on the screen and not cut off once its scrolling parents bring it there; a touch there presses an enabled control. */
    private void checkControls(String screen, View window) {
        List<View> controls = new ArrayList<>();
        collect(window, controls);
        for (View control : controls) {
            String name = screen + ": " + describe(control);
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name + " is 0 px");
                continue;
            }
            scrollIntoView(control);
            int[] at = middle(window, control);
            // A window larger than 360 by 740 px also counts, so a window bigger than the
            // configured screen flags every control in it.
            if (at[0] < 0 || at[1] < 0 || at[0] >= window.getWidth() || at[1] >= window.getHeight() || window.getWidth() > 360 || window.getHeight() > 740) {
                faults.add(name + " is off the screen at " + at[0] + "," + at[1]);
            } else if (!control.getGlobalVisibleRect(new Rect())) {
                faults.add(name + " is cut off by its parents");
            } else if ((control.isClickable() || control.isLongClickable()) && control.isEnabled() && !pressedBy(window, control, at)) {
                // Only enabled clickable controls must react to the touch; non-clickable text only
                // needs to be visible.
                faults.add(name + " is not reached by a touch at " + at[0] + "," + at[1]);
            }
        }
    }

    private static void collect(View view, List<View> controls) {
        // isShown is false if the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // && binds tighter than ||, so a view counts if it is clickable, long-clickable, or a
        // TextView holding text.
        if (view.isClickable() || view.isLongClickable() || view instanceof TextView && ((TextView) view).length() > 0) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    /** Scrolls each scrolling parent so that the control's middle is in the middle of what that parent shows. */
    private static void scrollIntoView(View control) {
        for (View child = control; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof ScrollView || parent instanceof HorizontalScrollView) {
                int[] inParent = offsetIn(parent, control);
                // The axis a parent does not scroll is set to 0. For example, a control 40 high at
                // 900 in a ScrollView 700 high with 100 bottom padding gets y = 900 + 20 - 300 =
                // 620, and ScrollView clamps out-of-range values.
                int x = parent instanceof HorizontalScrollView ? inParent[0] + control.getWidth() / 2 - parent.getWidth() / 2 : 0;
                int y = parent instanceof ScrollView ? inParent[1] + control.getHeight() / 2 - (parent.getHeight() - parent.getPaddingBottom()) / 2 : 0;
                parent.scrollTo(x, y);
            }
        }
        // Lets the scroll and any layout it causes settle before positions are read.
        ShadowLooper.idleMainLooper();
    }

    private static int[] offsetIn(View ancestor, View view) {
        int x = 0;
        int y = 0;
        // Sums layout offsets from the view up to, but not including, the ancestor, which must be
        // one of its parents.
        for (View v = view; v != ancestor; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        return new int[] {x, y};
    }

    private static int[] middle(View window, View control) {
        int[] where = new int[2];
        int[] origin = new int[2];
        control.getLocationInWindow(where);
        window.getLocationInWindow(origin);
        // Both locations are in window coordinates, so the difference is relative to the decor
        // view; a control 80 by 48 at 40,100 gives 80,124.
        return new int[] {where[0] - origin[0] + control.getWidth() / 2, where[1] - origin[1] + control.getHeight() / 2};
    }

    private static boolean pressedBy(View window, View control, int[] at) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Idling past the tap timeout lets a press that a scrolling container delays still show
        // up.
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + 1, TimeUnit.MILLISECONDS);
        boolean pressed = pressedWithin(control);
        // CANCEL instead of UP releases the press without a click, so the check itself changes
        // nothing in the app.
        window.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, at[0], at[1], 0));
        ShadowLooper.idleMainLooper();
        return pressed;
    }

    /**
     * The touch may land on a child of the control, so a press anywhere below it counts.
     */
    private static boolean pressedWithin(View view) {
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressedWithin(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void tap(View window, View control) {
        scrollIntoView(control);
        int[] at = middle(window, control);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Down and up 50 ms apart make a click, and the second of idle lets its handler and any
        // posted work run.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id;
    }
}
