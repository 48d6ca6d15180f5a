package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage65; no field layout is known for that type, so any value throws. */
public final class LoggedMessage65Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage65Encoder INSTANCE = new LoggedMessage65Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
