package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage111; no field layout is known for that type, so any value throws. */
public final class LoggedMessage111Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage111Encoder INSTANCE = new LoggedMessage111Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
