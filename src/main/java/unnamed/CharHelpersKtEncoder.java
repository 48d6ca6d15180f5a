package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with CharHelpersKt; no field layout is known for that type, so any value throws. */
public final class CharHelpersKtEncoder implements ThrowingBiConsumer {
    public static final CharHelpersKtEncoder INSTANCE = new CharHelpersKtEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
