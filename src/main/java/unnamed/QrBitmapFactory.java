package unnamed;

import android.graphics.Bitmap;

/**
 * The LAN sync pairing QR code: "SSID;IP", the form the scanning device reads back.
 */
public final class QrBitmapFactory {
    public static final int SIZE = 512;

    private QrBitmapFactory() {
    }

    public static Bitmap create(String ssid, String ip) {
        return QrBitmaps.create(SIZE, (ssid == null ? "" : ssid) + ";" + (ip == null ? "" : ip));
    }
}
