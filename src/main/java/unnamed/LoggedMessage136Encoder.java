package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage136; no field layout is known for that type, so any value throws. */
public final class LoggedMessage136Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage136Encoder INSTANCE = new LoggedMessage136Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
