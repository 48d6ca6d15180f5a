package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage51; no field layout is known for that type, so any value throws. */
public final class LoggedMessage51Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage51Encoder INSTANCE = new LoggedMessage51Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
