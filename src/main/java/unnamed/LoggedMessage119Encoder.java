package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage119; no field layout is known for that type, so any value throws. */
public final class LoggedMessage119Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage119Encoder INSTANCE = new LoggedMessage119Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
