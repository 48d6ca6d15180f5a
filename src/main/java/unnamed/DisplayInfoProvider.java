package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

/**
 * The device's displays as the camera sees them: the largest one, and the preview size it asks
 * for, at most 1920x1080.
 */
public final class DisplayInfoProvider {
    public static final Factory FACTORY = new Factory();
    private static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);

    public final DisplayManager displayManager;

    public DisplayInfoProvider(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    /** The display with the largest area; with skipOff set, displays that are off count only when all are. */
    public Display getStreamConfig(boolean skipOff) {
        Display[] displays = displayManager.getDisplays();
        if (displays.length == 1) {
            return displays[0];
        }
        Display largest = null;
        Display largestOn = null;
        long largestArea = -1;
        long largestOnArea = -1;
        for (Display display : displays) {
            Point size = new Point();
            display.getRealSize(size);
            long area = (long) size.x * size.y;
            if (area > largestArea) {
                largestArea = area;
                largest = display;
            }
            if (display.getState() != Display.STATE_OFF && area > largestOnArea) {
                largestOnArea = area;
                largestOn = display;
            }
        }
        if (skipOff && largestOn != null) {
            return largestOn;
        }
        if (largest == null) {
            throw new IllegalArgumentException("No display can be found from the input display manager!");
        }
        return largest;
    }

    /** The largest display's size in landscape, capped at 1920x1080. */
    public Size getSize() {
        Point point = new Point();
        getStreamConfig(false).getRealSize(point);
        Size size = point.x > point.y ? new Size(point.x, point.y) : new Size(point.y, point.x);
        if ((long) size.getWidth() * size.getHeight() > (long) MAX_PREVIEW_SIZE.getWidth() * MAX_PREVIEW_SIZE.getHeight()) {
            return MAX_PREVIEW_SIZE;
        }
        return size;
    }

    /** Makes one DisplayInfoProvider per application. */
    public static final class Factory {
        private DisplayInfoProvider instance;

        public synchronized DisplayInfoProvider create(Context context) {
            if (instance == null) {
                instance = new DisplayInfoProvider(context.getApplicationContext());
            }
            return instance;
        }
    }
}
