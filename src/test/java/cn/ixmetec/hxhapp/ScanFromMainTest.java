/*
 * Runs the real scan round trip. A test frame showing an EAN-13 code is set up for the camera, and
 * the main screen's scan button starts the scanner. The scanner activity is built from that intent
 * and left to decode until it finishes. Its result is then passed back to the main screen, whose
 * barcode field must hold the code.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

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

/** The main screen's scan button: the camera scanner reads the code in front of it and hands it back to the form. */
@RunWith(RobolectricTestRunner.class)
public class ScanFromMainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearFrame() {
        // The frame is selected by a system property; clearing it keeps later tests from seeing
        // this test's frame.
        System.clearProperty(FrameSource.PROPERTY);
    }

    @Test
    public void aScannedBarcodeFillsTheBarcodeField() throws Exception {
        AppDatabase.INSTANCE = null;
        // The frame is set up before either screen is built, so it is already in place when the
        // scanner starts.
        BarcodeScannerActivityTest.showToCamera(folder, "6901234567892", BarcodeFormat.EAN_13);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.buttonScan).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SmartBarcodeScannerActivity scanner = Robolectric.buildActivity(SmartBarcodeScannerActivity.class, request.intent).setup().get();
        // Frames are analysed on the scanner's own thread; its results reach the page through the main looper.
        for (int i = 0; i < 600 && !scanner.isFinishing(); i++) {
            // This allows up to 600 rounds of a 50 ms sleep plus 100 ms of main-looper time, about
            // 90 seconds in all.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner was built separately, so its result is handed to the main screen by hand.
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("6901234567892", ((EditText) main.findViewById(R.id.barcodeInput)).getText().toString());
    }
}
