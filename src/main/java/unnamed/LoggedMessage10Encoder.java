package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage10; no field layout is known for that type, so any value throws. */
public final class LoggedMessage10Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage10Encoder INSTANCE = new LoggedMessage10Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
