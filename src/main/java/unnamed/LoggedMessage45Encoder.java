package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage45; no field layout is known for that type, so any value throws. */
public final class LoggedMessage45Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage45Encoder INSTANCE = new LoggedMessage45Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
