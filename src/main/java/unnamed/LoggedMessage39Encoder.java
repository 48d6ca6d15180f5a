package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage39; no field layout is known for that type, so any value throws. */
public final class LoggedMessage39Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage39Encoder INSTANCE = new LoggedMessage39Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
