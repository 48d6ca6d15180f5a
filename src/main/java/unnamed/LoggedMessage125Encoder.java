package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage125; no field layout is known for that type, so any value throws. */
public final class LoggedMessage125Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage125Encoder INSTANCE = new LoggedMessage125Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
