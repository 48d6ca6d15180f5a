package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage49; no field layout is known for that type, so any value throws. */
public final class LoggedMessage49Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage49Encoder INSTANCE = new LoggedMessage49Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
