package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage3; no field layout is known for that type, so any value throws. */
public final class LoggedMessage3Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage3Encoder INSTANCE = new LoggedMessage3Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
