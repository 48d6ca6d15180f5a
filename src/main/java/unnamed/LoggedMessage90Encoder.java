package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage90; no field layout is known for that type, so any value throws. */
public final class LoggedMessage90Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage90Encoder INSTANCE = new LoggedMessage90Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
