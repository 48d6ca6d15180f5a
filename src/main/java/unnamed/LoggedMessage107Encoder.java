package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage107; no field layout is known for that type, so any value throws. */
public final class LoggedMessage107Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage107Encoder INSTANCE = new LoggedMessage107Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
