package unnamed;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * Barcode text clean-up and the HTTP client the barcode name lookup posts through.
 */
public final class BarcodeUtils {
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public static final OkHttpClient httpClient = new OkHttpClient();

    private BarcodeUtils() {}

    /** The barcode without surrounding white space; "" for null. */
    public static String normalize(String barcode) {
        return barcode == null ? "" : barcode.trim();
    }
}
