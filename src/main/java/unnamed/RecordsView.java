package unnamed;

/**
 * A tab of the date barcode screen that reloads what it shows when asked, and may react to the
 * screen clearing its data or loading it again.
 */
public interface RecordsView {
    void refresh();

    default void clear() {
    }

    default void onLoadStarted() {
    }

    default void onLoadFinished() {
    }
}
