package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage54; no field layout is known for that type, so any value throws. */
public final class LoggedMessage54Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage54Encoder INSTANCE = new LoggedMessage54Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
