package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage132; no field layout is known for that type, so any value throws. */
public final class LoggedMessage132Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage132Encoder INSTANCE = new LoggedMessage132Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
