package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage16; no field layout is known for that type, so any value throws. */
public final class LoggedMessage16Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage16Encoder INSTANCE = new LoggedMessage16Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
