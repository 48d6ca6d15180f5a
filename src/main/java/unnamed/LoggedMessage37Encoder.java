package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage37; no field layout is known for that type, so any value throws. */
public final class LoggedMessage37Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage37Encoder INSTANCE = new LoggedMessage37Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
