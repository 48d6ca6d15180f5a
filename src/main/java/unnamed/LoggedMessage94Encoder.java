package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage94; no field layout is known for that type, so any value throws. */
public final class LoggedMessage94Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage94Encoder INSTANCE = new LoggedMessage94Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
