package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage139; no field layout is known for that type, so any value throws. */
public final class LoggedMessage139Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage139Encoder INSTANCE = new LoggedMessage139Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
