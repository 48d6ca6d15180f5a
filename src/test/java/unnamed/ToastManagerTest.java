/*
 * Checks ToastManager through Robolectric's toast shadow. The same text twice shows one toast, and
 * new text shows another. Errors use the long duration, and blank text shows nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastManagerTest {

    @Before
    public void freshManager() {
        // Clears the shared singleton before each test so text shown in another test cannot
        // suppress a toast here.
        ToastManager.instance = null;
    }

    @Test
    public void repeatedTextIsShownOnceAndNewTextReplacesTheToast() {
        Application context = RuntimeEnvironment.getApplication();
        ToastManager manager = ToastManager.getInstance();
        manager.show(context, "saved");
        // The second identical call is suppressed, so the count stays at 1.
        manager.show(context, "saved");
        assertEquals(1, ShadowToast.shownToastCount());
        manager.showError(context, "failed");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        // showError uses the long duration.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void blankTextShowsNothing() {
        ToastManager.getInstance().show(RuntimeEnvironment.getApplication(), "  ");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
