package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage133; no field layout is known for that type, so any value throws. */
public final class LoggedMessage133Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage133Encoder INSTANCE = new LoggedMessage133Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
