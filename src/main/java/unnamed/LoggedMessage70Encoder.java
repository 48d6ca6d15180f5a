package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage70; no field layout is known for that type, so any value throws. */
public final class LoggedMessage70Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage70Encoder INSTANCE = new LoggedMessage70Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
