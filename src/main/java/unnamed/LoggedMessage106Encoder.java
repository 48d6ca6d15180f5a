package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage106; no field layout is known for that type, so any value throws. */
public final class LoggedMessage106Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage106Encoder INSTANCE = new LoggedMessage106Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
