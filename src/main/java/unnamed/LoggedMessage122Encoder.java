package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage122; no field layout is known for that type, so any value throws. */
public final class LoggedMessage122Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage122Encoder INSTANCE = new LoggedMessage122Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
