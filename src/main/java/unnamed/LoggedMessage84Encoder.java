package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage84; no field layout is known for that type, so any value throws. */
public final class LoggedMessage84Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage84Encoder INSTANCE = new LoggedMessage84Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
