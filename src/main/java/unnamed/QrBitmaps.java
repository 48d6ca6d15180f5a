/*
 * Encodes text as a QR code with ZXing's QRCodeWriter, then copies the bit matrix pixel by pixel
 * into an ARGB_8888 bitmap, black for set modules and white otherwise. Encoder failures come back
 * as null rather than as an exception.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Renders text as a square black-on-white QR code bitmap.
 */
public final class QrBitmaps {
    private QrBitmaps() {}

    /** The QR code of the content, size pixels square; null when the content cannot be encoded. */
    public static Bitmap create(int size, String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Asks the writer to encode the text as UTF-8 bytes, so characters beyond ASCII survive.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of one module keeps the quiet zone around the code narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Width and height are read back from the matrix instead of being taken as size, so the
        // pixel array always matches the matrix.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order: in a 512-wide matrix, x=3, y=2 lands at 2*512+3 = 1027.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
