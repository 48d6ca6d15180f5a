package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage123; no field layout is known for that type, so any value throws. */
public final class LoggedMessage123Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage123Encoder INSTANCE = new LoggedMessage123Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
