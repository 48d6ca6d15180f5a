package unnamed;

/**
 * One barcode name lookup: the screen that asked, its lookup sequence number and the barcode.
 */
public final class PaintSource {
    public final BarcodeEntryFragment fragment;
    public final int position;
    public final Object code;

    public PaintSource(BarcodeEntryFragment fragment, int position, Object code) {
        this.fragment = fragment;
        this.position = position;
        this.code = code;
    }
}
