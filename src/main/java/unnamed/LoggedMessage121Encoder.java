package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage121; no field layout is known for that type, so any value throws. */
public final class LoggedMessage121Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage121Encoder INSTANCE = new LoggedMessage121Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
