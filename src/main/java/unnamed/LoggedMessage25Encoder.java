package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage25; no field layout is known for that type, so any value throws. */
public final class LoggedMessage25Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage25Encoder INSTANCE = new LoggedMessage25Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
