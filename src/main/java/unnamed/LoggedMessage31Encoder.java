package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage31; no field layout is known for that type, so any value throws. */
public final class LoggedMessage31Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage31Encoder INSTANCE = new LoggedMessage31Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
