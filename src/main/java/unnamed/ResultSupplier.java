package unnamed;

/**
 * Background work that supplies its result through {@link #get()}.
 */
public interface ResultSupplier extends Function2 {
    Object get();

    @Override
    default Object call() {
        return get();
    }
}
