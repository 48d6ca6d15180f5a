package unnamed;

/**
 * Receives a barcode read from the scanner.
 */
public interface BarcodeListener {
    void onBarcode(String text);
}
