package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage41; no field layout is known for that type, so any value throws. */
public final class LoggedMessage41Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage41Encoder INSTANCE = new LoggedMessage41Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
