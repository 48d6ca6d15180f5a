package unnamed;

/** The default creation extras of a view model provider: none. */
public final class StoreOwner {
    public static final StoreOwner INSTANCE = new StoreOwner();
}
