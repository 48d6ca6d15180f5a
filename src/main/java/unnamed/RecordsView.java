package unnamed;

/**
 * A tab of the date barcode screen that reloads what it shows when asked.
 */
public interface RecordsView {
    void refresh();
}
