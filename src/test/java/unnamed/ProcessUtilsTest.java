/*
 * Checks that ProcessUtils.isMainProcess, given null as its second argument, treats the process as
 * main only while the application's declared process name equals the package name. A :sync suffix
 * on the name makes it false.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProcessUtilsTest {

    @Test
    public void onlyTheApplicationsDeclaredProcessIsTheMainOne() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(ProcessUtils.isMainProcess(context, null));
        // Changes the ApplicationInfo that the context returns in place, so the second check sees
        // the renamed process.
        context.getApplicationInfo().processName = context.getPackageName() + ":sync";
        assertFalse(ProcessUtils.isMainProcess(context, null));
    }
}
