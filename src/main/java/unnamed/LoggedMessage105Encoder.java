package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage105; no field layout is known for that type, so any value throws. */
public final class LoggedMessage105Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage105Encoder INSTANCE = new LoggedMessage105Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
