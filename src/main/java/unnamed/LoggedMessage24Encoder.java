package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage24; no field layout is known for that type, so any value throws. */
public final class LoggedMessage24Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage24Encoder INSTANCE = new LoggedMessage24Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
