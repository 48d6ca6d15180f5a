package unnamed;

/**
 * A tab that is also told when a pull-to-refresh has finished.
 */
public interface DialogRefreshable extends RecordsView {
    void onRefreshed();
}
