package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage74; no field layout is known for that type, so any value throws. */
public final class LoggedMessage74Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage74Encoder INSTANCE = new LoggedMessage74Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
