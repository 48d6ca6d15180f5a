package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage59; no field layout is known for that type, so any value throws. */
public final class LoggedMessage59Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage59Encoder INSTANCE = new LoggedMessage59Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
