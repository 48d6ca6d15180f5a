package unnamed;

/**
 * Runs the record list's search filter once typing has paused.
 */
public final class DebounceRunnable implements Runnable {
    public final ProductRecordFragment fragment;

    public DebounceRunnable(ProductRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.applyFilter();
    }
}
