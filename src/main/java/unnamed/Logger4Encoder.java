package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with Logger4; no field layout is known for that type, so any value throws. */
public final class Logger4Encoder implements ThrowingBiConsumer {
    public static final Logger4Encoder INSTANCE = new Logger4Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
