package unnamed;

import android.graphics.Rect;
import android.util.Size;

/**
 * Sizes of rectangles and turns of the image.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    public static Size sizeOf(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    /** Whether a turn of the given degrees swaps width and height; only multiples of 90 are turns. */
    public static boolean isRotated(int degrees) {
        if (degrees == 90 || degrees == 270) {
            return true;
        }
        if (degrees == 0 || degrees == 180) {
            return false;
        }
        throw new IllegalArgumentException("Invalid rotation degrees: " + degrees);
    }
}
