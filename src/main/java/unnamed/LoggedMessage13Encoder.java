package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage13; no field layout is known for that type, so any value throws. */
public final class LoggedMessage13Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage13Encoder INSTANCE = new LoggedMessage13Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
