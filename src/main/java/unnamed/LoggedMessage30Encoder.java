package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage30; no field layout is known for that type, so any value throws. */
public final class LoggedMessage30Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage30Encoder INSTANCE = new LoggedMessage30Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
