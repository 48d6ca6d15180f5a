package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage134; no field layout is known for that type, so any value throws. */
public final class LoggedMessage134Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage134Encoder INSTANCE = new LoggedMessage134Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
