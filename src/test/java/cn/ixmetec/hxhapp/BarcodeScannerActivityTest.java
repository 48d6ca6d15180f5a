/*
 * Drives the barcode scanner screen end to end under Robolectric. Each test writes an image,
 * either a rendered barcode or a blank frame, to a temporary PNG and hands its path to the camera
 * stub through a system property. It then lets the activity start its scan screen, builds that
 * screen from the same intent, and feeds the screen's result back to the activity. The tests check
 * what the activity returns and whether it finishes. The property is cleared after each test so
 * the next one starts without a frame.
 */
package cn.ixmetec.hxhapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import hxh.stubs.camera.FrameScanActivity;
import hxh.stubs.camera.FrameSource;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A plain Application is used, so only the activities under test are created, not the app's own
 * application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeScannerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearFrame() {
        // The frame path is a JVM-wide system property, so it has to be cleared here or it would
        // leak into whichever test runs next.
        System.clearProperty(FrameSource.PROPERTY);
    }

    /** Points the camera at an image of the given code, or at a blank image when text is null. */
    public static void showToCamera(TemporaryFolder folder, String text, BarcodeFormat format) throws Exception {
        BufferedImage image;
        if (text == null) {
            // A new TYPE_INT_RGB image has all pixels zero, which is solid black, so the camera
            // sees a 300 x 200 frame with no code in it.
            image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        } else {
            // The requested 400 x 200 size is a minimum; the writer may return a larger matrix,
            // which is why the image is sized from the matrix and not from these numbers.
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, 400, 200);
            image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Set bits become black bars and clear bits white space, giving the
                    // dark-on-light code a decoder expects.
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
        }
        // The file lives in the rule's temporary folder, so it is removed after the test; a second
        // call creates a new file rather than overwriting the first.
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        System.setProperty(FrameSource.PROPERTY, file.getPath());
    }

    /** Runs the scan screen that the activity opened and hands its result back. */
    private static ShadowActivity.IntentForResult scanOnce(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // The activity must have started the scan screen for a result with request code 1001; any
        // other code fails here.
        assertEquals(1001, request.requestCode);
        FrameScanActivity screen = Robolectric.buildActivity(FrameScanActivity.class, request.intent).create().get();
        // Creating the scan screen runs its scan; the result code and intent it set are delivered
        // back to the activity as if that screen had closed.
        shadow.receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return request;
    }

    @Test
    public void aBarcodeInFrontOfTheCameraComesBackAsTheResult() throws Exception {
        // The 13-digit EAN-13 text is expected to come back unchanged in the "barcode" extra, with
        // RESULT_OK, and the activity finishing.
        showToCamera(folder, "6901234567892", BarcodeFormat.EAN_13);
        BarcodeScannerActivity activity = Robolectric.buildActivity(BarcodeScannerActivity.class).setup().get();
        scanOnce(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("6901234567892", shadowOf(activity).getResultIntent().getStringExtra("barcode"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnusableCodeScansAgainAndNoCodeCancels() throws Exception {
        // A CODE_128 symbol with letters and a space is readable but not accepted: the activity
        // stays open and starts the scan screen again, which the second scanOnce picks up.
        showToCamera(folder, "AB CD", BarcodeFormat.CODE_128);
        BarcodeScannerActivity activity = Robolectric.buildActivity(BarcodeScannerActivity.class).setup().get();
        scanOnce(activity);
        assertFalse(activity.isFinishing());
        // The rejected code reopened the scan screen; this time the camera sees nothing.
        showToCamera(folder, null, null);
        activity.lastScanTime = 0;
        scanOnce(activity);
        // When the second scan sees the blank frame, the activity gives up with RESULT_CANCELED
        // and finishes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
