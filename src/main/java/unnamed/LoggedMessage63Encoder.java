package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage63; no field layout is known for that type, so any value throws. */
public final class LoggedMessage63Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage63Encoder INSTANCE = new LoggedMessage63Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
