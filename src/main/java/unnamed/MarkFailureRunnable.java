package unnamed;

/**
 * Tells the products tab that marking a product failed (kind 0), with the failure's message.
 */
public final class MarkFailureRunnable implements Runnable {
    public final MixedListAdapter adapter;
    public final Exception error;
    public final byte kind;

    public MarkFailureRunnable(MixedListAdapter adapter, Exception error, byte kind) {
        this.adapter = adapter;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ProductsFragment) this.adapter.source).showMessage(String.valueOf(this.error.getMessage()));
    }
}
