package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage116; no field layout is known for that type, so any value throws. */
public final class LoggedMessage116Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage116Encoder INSTANCE = new LoggedMessage116Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
