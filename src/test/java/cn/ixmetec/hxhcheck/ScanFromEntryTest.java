/*
 * Drives a full scan from the entry form. A camera frame holding an EAN-13 code is prepared, and
 * the form's scan button must ask for SmartBarcodeScannerActivity for a result. That activity is
 * then built by hand from the captured intent. Its result is handed back to the main activity so
 * that the form's barcode field can be checked. Robolectric records the request but does not
 * launch the activity, which is why the intent is taken from the shadow and replayed.
 */
package cn.ixmetec.hxhcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import cn.ixmetec.hxhapp.BarcodeScannerActivityTest;

import com.google.zxing.BarcodeFormat;

import java.util.concurrent.TimeUnit;

import hxh.stubs.camera.FrameSource;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BarcodeEntryFragment;
import unnamed.CheckSettingsMigration;

/** The entry form's scan button: the check app's scanner reads the code in front of the camera and hands it to the form. */
@RunWith(RobolectricTestRunner.class)
public class ScanFromEntryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearFrame() {
        // The frame is named through a JVM-wide system property, so it is cleared after each test
        // to keep it from reaching a later test.
        System.clearProperty(FrameSource.PROPERTY);
    }

    @Test
    public void aScannedBarcodeFillsTheEntryForm() throws Exception {
        // Resetting the singleton lets the app open its database afresh for this test.
        AppDatabase.INSTANCE = null;
        BarcodeScannerActivityTest.showToCamera(folder, "6901234567892", BarcodeFormat.EAN_13);
        // The permission is granted before the scanner is built, so the scanner finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CheckSettingsMigration.getMigratedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("check_isFirstRun", false).commit();
        MainActivityWithNav main = CheckAppTest.start();
        BarcodeEntryFragment entry = (BarcodeEntryFragment) main.getSupportFragmentManager().findFragmentByTag("destination_scan");
        entry.scanFab.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SmartBarcodeScannerActivity.class.getName(), request.intent.getComponent().getClassName());

        SmartBarcodeScannerActivity scanner = Robolectric.buildActivity(SmartBarcodeScannerActivity.class, request.intent).setup().get();
        // Polls for at most 600 rounds, each a 50 ms sleep plus up to 100 ms of main-looper work,
        // and stops as soon as the scanner is finishing; the assertion below then fails if the
        // bound ran out first.
        for (int i = 0; i < 600 && !scanner.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner's result code and data are delivered to the main activity as the reply to
        // the original request, which is how the form receives the barcode.
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("6901234567892", entry.barcodeInput.getText().toString());
    }
}
