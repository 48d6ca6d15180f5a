package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with DataConverter; no field layout is known for that type, so any value throws. */
public final class DataConverterEncoder implements ThrowingBiConsumer {
    public static final DataConverterEncoder INSTANCE = new DataConverterEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
