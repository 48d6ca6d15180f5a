package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage27; no field layout is known for that type, so any value throws. */
public final class LoggedMessage27Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage27Encoder INSTANCE = new LoggedMessage27Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
