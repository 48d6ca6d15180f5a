package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage15; no field layout is known for that type, so any value throws. */
public final class LoggedMessage15Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage15Encoder INSTANCE = new LoggedMessage15Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
