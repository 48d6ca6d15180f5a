package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage2; no field layout is known for that type, so any value throws. */
public final class LoggedMessage2Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage2Encoder INSTANCE = new LoggedMessage2Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
