package unnamed;

/**
 * Shows a failed products load: the emptied list is filtered and shown as any other.
 */
public final class ProductsUiTask implements Runnable {
    public final byte kind;
    public final ProductsFragment fragment;

    public ProductsUiTask(ProductsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshAsync();
    }
}
