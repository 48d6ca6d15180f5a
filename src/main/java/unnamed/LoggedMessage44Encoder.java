package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage44; no field layout is known for that type, so any value throws. */
public final class LoggedMessage44Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage44Encoder INSTANCE = new LoggedMessage44Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
