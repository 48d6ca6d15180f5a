package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage33; no field layout is known for that type, so any value throws. */
public final class LoggedMessage33Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage33Encoder INSTANCE = new LoggedMessage33Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
