package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage131; no field layout is known for that type, so any value throws. */
public final class LoggedMessage131Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage131Encoder INSTANCE = new LoggedMessage131Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
