package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage78; no field layout is known for that type, so any value throws. */
public final class LoggedMessage78Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage78Encoder INSTANCE = new LoggedMessage78Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
