package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with KeyWrapper; no field layout is known for that type, so any value throws. */
public final class KeyWrapperEncoder implements ThrowingBiConsumer {
    public static final KeyWrapperEncoder INSTANCE = new KeyWrapperEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
