package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage38; no field layout is known for that type, so any value throws. */
public final class LoggedMessage38Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage38Encoder INSTANCE = new LoggedMessage38Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
