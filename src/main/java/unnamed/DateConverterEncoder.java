package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with DateConverter; no field layout is known for that type, so any value throws. */
public final class DateConverterEncoder implements ThrowingBiConsumer {
    public static final DateConverterEncoder INSTANCE = new DateConverterEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
