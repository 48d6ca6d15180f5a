package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with FivePartFloats; no field layout is known for that type, so any value throws. */
public final class FivePartFloatsEncoder implements ThrowingBiConsumer {
    public static final FivePartFloatsEncoder INSTANCE = new FivePartFloatsEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
