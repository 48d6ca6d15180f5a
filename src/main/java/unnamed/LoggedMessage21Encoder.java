package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage21; no field layout is known for that type, so any value throws. */
public final class LoggedMessage21Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage21Encoder INSTANCE = new LoggedMessage21Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
