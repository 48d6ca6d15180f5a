package unnamed;

/**
 * A provider that asks its own provider once, on the first get, and then keeps the value.
 */
public final class DeferredHolder implements BatchCallback {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object value = UNINITIALIZED;
    public BaseCallback provider;

    @Override
    public Object get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    value = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
