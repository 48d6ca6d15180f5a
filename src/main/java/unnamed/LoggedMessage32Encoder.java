package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage32; no field layout is known for that type, so any value throws. */
public final class LoggedMessage32Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage32Encoder INSTANCE = new LoggedMessage32Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
