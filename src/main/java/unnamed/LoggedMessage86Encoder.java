package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage86; no field layout is known for that type, so any value throws. */
public final class LoggedMessage86Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage86Encoder INSTANCE = new LoggedMessage86Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
