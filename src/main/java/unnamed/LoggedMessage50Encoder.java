package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage50; no field layout is known for that type, so any value throws. */
public final class LoggedMessage50Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage50Encoder INSTANCE = new LoggedMessage50Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
