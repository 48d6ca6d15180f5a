package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage92; no field layout is known for that type, so any value throws. */
public final class LoggedMessage92Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage92Encoder INSTANCE = new LoggedMessage92Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
