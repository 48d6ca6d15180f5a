/*
 * Inflates every layout file under the module's res/layout directory with the app theme and
 * collects the root cause of each failure, so one run reports all broken layouts. A second test
 * measures an empty StackedFrameLayout.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.StackedFrameLayout;

/**
 * A plain Application replaces the app's own, so the app's startup code does not run under these
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflationTest {

    @Test
    public void everyLayoutOfTheAppInflatesWithTheAppTheme() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, which for Gradle unit tests is by default
        // the module directory.
        File[] files = new File("src/main/res/layout").listFiles();
        assertNotNull(files);
        List<String> failed = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replaceFirst("\\.xml$", "");
            // The file name without .xml must match an R.layout field; a file with no such field
            // throws NoSuchFieldException and fails the test outright instead of being collected.
            int id = R.layout.class.getField(name).getInt(null);
            try {
                // Passing a parent without attaching to it gives the root layout params from a
                // FrameLayout, as a real parent would.
                View view = inflater.inflate(id, new FrameLayout(context), false);
                assertNotNull(view);
            } catch (RuntimeException e) {
                Throwable cause = e;
                // Walks to the innermost cause, which is what gets reported for the layout.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(files.length > 0);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void aStackedFrameLayoutWithoutChildrenMeasuresToItsSpec() {
        StackedFrameLayout layout = new StackedFrameLayout(RuntimeEnvironment.getApplication());
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        // With no children and an AT_MOST height of 300, the layout takes the full 300 rather than
        // 0.
        assertEquals(300, layout.getMeasuredHeight());
    }
}
