package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixmetec.hxhapp.SettingsActivity;

/**
 * Static fields that hold a snapshot of the old screen and the reveal point across a night mode
 * change.
 */
public abstract class ThemeTransitionUtil {
    /**
     * Set true only when a bitmap was captured; revealX, revealY and snapshot are set together
     * with it.
     */
    public static boolean hasSnapshot;
    public static float revealX;
    public static float revealY;
    public static Bitmap snapshot;

    public static void switchThemeWithSnapshot(BaseActivity baseActivity, String str, float x, float y) {
        int nightMode;
        // Maps the setting to AppCompat night modes: light is 1 (no), dark is 2 (yes), and
        // anything else is -1 (follow system).
        if ("light".equals(str)) {
            nightMode = 1;
        } else {
            nightMode = "dark".equals(str) ? 2 : -1;
        }
        // The matching uiMode night bits are 16 for light and 32 for dark; follow system reads
        // them from the system configuration, masked with 48.
        int targetNight = nightMode == 1 ? 16 : nightMode == 2 ? 32 : Resources.getSystem().getConfiguration().uiMode & 48;
        // When the theme would not visibly change, the mode is applied without taking a snapshot.
        if (targetNight == (baseActivity.getResources().getConfiguration().uiMode & 48)) {
            AppCompatDelegate.setDefaultNightMode(nightMode);
            return;
        }
        if (ActivityChecks.shouldSkipTransition(baseActivity)) {
            hasSnapshot = false;
            AppCompatDelegate.setDefaultNightMode(nightMode);
            return;
        }
        Bitmap bitmap = null;
        try {
            View decorView = baseActivity.getWindow().getDecorView();
            // A view that has not been laid out has zero size, which createBitmap rejects, so such
            // a view gets no snapshot.
            if (decorView.getWidth() > 0 && decorView.getHeight() > 0) {
                Bitmap capture = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
                decorView.draw(new Canvas(capture));
                bitmap = capture;
            }
        } catch (Exception e) {
        }
        if (bitmap == null) {
            hasSnapshot = false;
            AppCompatDelegate.setDefaultNightMode(nightMode);
        } else {
            hasSnapshot = true;
            revealX = x;
            revealY = y;
            // The snapshot is stored before the mode is set, so it is in place when the new theme
            // is applied.
            snapshot = bitmap;
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
    }

    public static void startRevealAnimation(SettingsActivity settingsActivity, View view, Bitmap bitmap, float f, float f2) {
        ImageView imageView = new ImageView(settingsActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        ViewGroup viewGroup = (ViewGroup) settingsActivity.getWindow().getDecorView();
        // -1 is MATCH_PARENT, so the image of the old screen covers the whole window above the new
        // content.
        viewGroup.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The touch point is converted to the view's own coordinates and clamped to its bounds.
        // Example: a 1080x1920 view at the window origin touched at (200, 300) gives maxDx 880,
        // maxDy 1620 and a radius of about 1843.6.
        float centerX = Math.max(0.0f, Math.min(view.getWidth(), f - location[0]));
        float centerY = Math.max(0.0f, Math.min(view.getHeight(), f2 - location[1]));
        int width = view.getWidth();
        int height = view.getHeight();
        float maxDx = Math.max(centerX, width - centerX);
        float maxDy = Math.max(centerY, height - centerY);
        // Distance to the farthest corner.
        float radius = (float) Math.sqrt(maxDy * maxDy + maxDx * maxDx);
        // view.post runs RevealRunnable later on the view's message queue, with the overlay, its
        // parent and the bitmap passed in.
        view.post(new RevealRunnable(view, centerX, centerY, radius, viewGroup, imageView, bitmap));
    }
}
