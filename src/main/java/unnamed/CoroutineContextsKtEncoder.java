package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with CoroutineContextsKt; no field layout is known for that type, so any value throws. */
public final class CoroutineContextsKtEncoder implements ThrowingBiConsumer {
    public static final CoroutineContextsKtEncoder INSTANCE = new CoroutineContextsKtEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
