package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage137; no field layout is known for that type, so any value throws. */
public final class LoggedMessage137Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage137Encoder INSTANCE = new LoggedMessage137Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
