package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage117; no field layout is known for that type, so any value throws. */
public final class LoggedMessage117Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage117Encoder INSTANCE = new LoggedMessage117Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
