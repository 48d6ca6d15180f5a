package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ParsedConfig; no field layout is known for that type, so any value throws. */
public final class ParsedConfigEncoder implements ThrowingBiConsumer {
    public static final ParsedConfigEncoder INSTANCE = new ParsedConfigEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
