package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage22; no field layout is known for that type, so any value throws. */
public final class LoggedMessage22Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage22Encoder INSTANCE = new LoggedMessage22Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
