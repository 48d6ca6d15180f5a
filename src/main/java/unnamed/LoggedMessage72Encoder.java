package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage72; no field layout is known for that type, so any value throws. */
public final class LoggedMessage72Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage72Encoder INSTANCE = new LoggedMessage72Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
