package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage75; no field layout is known for that type, so any value throws. */
public final class LoggedMessage75Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage75Encoder INSTANCE = new LoggedMessage75Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
