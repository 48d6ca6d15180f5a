package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ColumnIndexes; no field layout is known for that type, so any value throws. */
public final class ColumnIndexesEncoder implements ThrowingBiConsumer {
    public static final ColumnIndexesEncoder INSTANCE = new ColumnIndexesEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
