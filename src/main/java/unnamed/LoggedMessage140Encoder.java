package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage140; no field layout is known for that type, so any value throws. */
public final class LoggedMessage140Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage140Encoder INSTANCE = new LoggedMessage140Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
