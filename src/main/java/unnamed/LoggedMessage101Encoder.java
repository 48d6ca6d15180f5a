package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage101; no field layout is known for that type, so any value throws. */
public final class LoggedMessage101Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage101Encoder INSTANCE = new LoggedMessage101Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
