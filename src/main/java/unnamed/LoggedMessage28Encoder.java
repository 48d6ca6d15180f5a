package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage28; no field layout is known for that type, so any value throws. */
public final class LoggedMessage28Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage28Encoder INSTANCE = new LoggedMessage28Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
