/*
 * Checks the scan frame BarcodeScannerOverlayView computes from a view size. The frame is centred,
 * and its height is capped relative to the view height. Zero width gives an empty frame, and the
 * square variant has a minimum side.
 */
package cn.ixmetec.hxhapp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeScannerOverlayViewTest {

    @Test
    public void frameIsCentredAtFortyEightPercentAndCappedBySixtyTwoPercent() {
        BarcodeScannerOverlayView view = new BarcodeScannerOverlayView(RuntimeEnvironment.getApplication());
        view.updateFrameRect(1080, 1920);
        RectF frame = view.getFrameRect();
        // For 1080×1920, the width 907.2 is 84% of 1080, leaving 86.4 on each side; the height is
        // 92% of the width, and the centre sits at 48% of 1920, which is 921.6.
        assertEquals(86.4F, frame.left, 0.01F);
        assertEquals(907.2F, frame.width(), 0.01F);
        assertEquals(907.2F * 0.92F, frame.height(), 0.01F);
        assertEquals(1920 * 0.48F, frame.centerY(), 0.01F);

        view.updateFrameRect(1080, 400);
        // At a height of 400, 92% of the width (834.6) would exceed 62% of 400, so the height is
        // capped at 248.
        assertEquals(400 * 0.62F, view.getFrameRect().height(), 0.01F);

        view.updateFrameRect(0, 400);
        assertTrue(view.getFrameRect().isEmpty());
    }

    @Test
    public void squareFrameKeepsItsFloorOnNarrowViews() {
        BarcodeScannerOverlayView view = new BarcodeScannerOverlayView(RuntimeEnvironment.getApplication());
        view.squareFrame = true;
        view.updateFrameRect(200, 1000);
        // A 200-wide view still gets a 240 frame, wider than the view itself, because the square
        // side has a floor.
        assertEquals(240F, view.getFrameRect().width(), 0.01F);
        assertEquals(240F, view.getFrameRect().height(), 0.01F);
    }
}
