package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage73; no field layout is known for that type, so any value throws. */
public final class LoggedMessage73Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage73Encoder INSTANCE = new LoggedMessage73Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
