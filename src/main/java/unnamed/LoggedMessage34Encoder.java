package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage34; no field layout is known for that type, so any value throws. */
public final class LoggedMessage34Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage34Encoder INSTANCE = new LoggedMessage34Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
