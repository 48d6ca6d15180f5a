package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage64; no field layout is known for that type, so any value throws. */
public final class LoggedMessage64Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage64Encoder INSTANCE = new LoggedMessage64Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
