package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage110; no field layout is known for that type, so any value throws. */
public final class LoggedMessage110Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage110Encoder INSTANCE = new LoggedMessage110Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
