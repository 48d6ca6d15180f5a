package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage71; no field layout is known for that type, so any value throws. */
public final class LoggedMessage71Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage71Encoder INSTANCE = new LoggedMessage71Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
