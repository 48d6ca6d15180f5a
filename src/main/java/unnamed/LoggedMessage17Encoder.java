package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage17; no field layout is known for that type, so any value throws. */
public final class LoggedMessage17Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage17Encoder INSTANCE = new LoggedMessage17Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
