package unnamed;

import android.graphics.Rect;

/**
 * A code found in a camera frame: its bounds in image coordinates, the detected barcode and its
 * text.
 */
public class ScanResult2 {
    public Rect bounds;
    public DetectedBarcode barcode;
    public String code;

    public int getFormat() {
        return barcode.format;
    }
}
