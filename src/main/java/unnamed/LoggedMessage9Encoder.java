package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage9; no field layout is known for that type, so any value throws. */
public final class LoggedMessage9Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage9Encoder INSTANCE = new LoggedMessage9Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
