/*
 * Walks the launch path under Robolectric. The first SplashScreenActivity shows its privacy
 * dialog, and accepting it starts MainActivity and finishes the splash. The main screen then opens
 * with its bottom navigation on the home tab. A second splash shows no dialog and starts
 * MainActivity by itself after a delay, which shows that the consent was remembered between the
 * two launches.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app's start as the manifest gives it: splash, privacy consent, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void consentLeadsFromSplashToMainScreen() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        AlertDialog privacy = splash.get().privacyDialog;
        assertTrue(privacy.isShowing());

        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive click left queued on the main looper before the started
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Built from the very intent the splash sent, so the main screen starts as the splash
        // asked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        assertNotNull(nav);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());

        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A null privacyDialog means this launch took the path for consent already given.
        assertNull(again.privacyDialog);
        // Advancing the main looper's clock by 550 ms runs the splash's delayed start; only then
        // is MainActivity expected among the started intents.
        ShadowLooper.idleMainLooper(550, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
