package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage80; no field layout is known for that type, so any value throws. */
public final class LoggedMessage80Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage80Encoder INSTANCE = new LoggedMessage80Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
