package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage89; no field layout is known for that type, so any value throws. */
public final class LoggedMessage89Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage89Encoder INSTANCE = new LoggedMessage89Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
