package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage79; no field layout is known for that type, so any value throws. */
public final class LoggedMessage79Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage79Encoder INSTANCE = new LoggedMessage79Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
