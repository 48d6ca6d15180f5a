package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage120; no field layout is known for that type, so any value throws. */
public final class LoggedMessage120Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage120Encoder INSTANCE = new LoggedMessage120Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
