package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage52; no field layout is known for that type, so any value throws. */
public final class LoggedMessage52Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage52Encoder INSTANCE = new LoggedMessage52Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
