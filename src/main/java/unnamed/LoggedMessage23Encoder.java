package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage23; no field layout is known for that type, so any value throws. */
public final class LoggedMessage23Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage23Encoder INSTANCE = new LoggedMessage23Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
