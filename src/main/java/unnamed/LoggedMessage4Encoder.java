package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage4; no field layout is known for that type, so any value throws. */
public final class LoggedMessage4Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage4Encoder INSTANCE = new LoggedMessage4Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
