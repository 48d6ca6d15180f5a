package unnamed;

/**
 * A scanned text cut in two: the product barcode part and the date barcode part (the one that
 * starts with the date barcode prefix). Either may be empty.
 */
public final class SplitResult {
    public final String primary;
    public final String secondary;

    public SplitResult(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
