package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage127; no field layout is known for that type, so any value throws. */
public final class LoggedMessage127Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage127Encoder INSTANCE = new LoggedMessage127Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
