package unnamed;

/**
 * A date barcode page that can take a barcode typed by hand when the toolbar's manual entry is chosen.
 */
public interface ManualEntryListener {
    void onManualEntry();
}
