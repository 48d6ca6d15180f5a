package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage5; no field layout is known for that type, so any value throws. */
public final class LoggedMessage5Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage5Encoder INSTANCE = new LoggedMessage5Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
