package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage97; no field layout is known for that type, so any value throws. */
public final class LoggedMessage97Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage97Encoder INSTANCE = new LoggedMessage97Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
