package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage129; no field layout is known for that type, so any value throws. */
public final class LoggedMessage129Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage129Encoder INSTANCE = new LoggedMessage129Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
