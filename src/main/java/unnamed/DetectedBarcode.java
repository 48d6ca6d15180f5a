package unnamed;

/**
 * A barcode that the scanner decoded from a frame: its text and its format bit (256 is a QR code).
 */
public final class DetectedBarcode {
    public final String text;
    public final int format;

    public DetectedBarcode(String text, int format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }
}
