package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage83; no field layout is known for that type, so any value throws. */
public final class LoggedMessage83Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage83Encoder INSTANCE = new LoggedMessage83Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
