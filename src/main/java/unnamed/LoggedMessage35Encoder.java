package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage35; no field layout is known for that type, so any value throws. */
public final class LoggedMessage35Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage35Encoder INSTANCE = new LoggedMessage35Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
