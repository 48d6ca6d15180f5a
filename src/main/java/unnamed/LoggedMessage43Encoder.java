package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage43; no field layout is known for that type, so any value throws. */
public final class LoggedMessage43Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage43Encoder INSTANCE = new LoggedMessage43Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
