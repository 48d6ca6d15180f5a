package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage98; no field layout is known for that type, so any value throws. */
public final class LoggedMessage98Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage98Encoder INSTANCE = new LoggedMessage98Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
