package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with TextFormatUtil; no field layout is known for that type, so any value throws. */
public final class TextFormatUtilEncoder implements ThrowingBiConsumer {
    public static final TextFormatUtilEncoder INSTANCE = new TextFormatUtilEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
