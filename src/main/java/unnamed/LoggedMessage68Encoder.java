package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage68; no field layout is known for that type, so any value throws. */
public final class LoggedMessage68Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage68Encoder INSTANCE = new LoggedMessage68Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
