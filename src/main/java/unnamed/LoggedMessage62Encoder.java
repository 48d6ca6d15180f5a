package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage62; no field layout is known for that type, so any value throws. */
public final class LoggedMessage62Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage62Encoder INSTANCE = new LoggedMessage62Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
