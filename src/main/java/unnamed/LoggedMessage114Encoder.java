package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage114; no field layout is known for that type, so any value throws. */
public final class LoggedMessage114Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage114Encoder INSTANCE = new LoggedMessage114Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
