package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage55; no field layout is known for that type, so any value throws. */
public final class LoggedMessage55Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage55Encoder INSTANCE = new LoggedMessage55Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
