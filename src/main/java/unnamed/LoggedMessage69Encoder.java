package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage69; no field layout is known for that type, so any value throws. */
public final class LoggedMessage69Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage69Encoder INSTANCE = new LoggedMessage69Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
