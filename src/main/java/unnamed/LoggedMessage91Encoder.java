package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage91; no field layout is known for that type, so any value throws. */
public final class LoggedMessage91Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage91Encoder INSTANCE = new LoggedMessage91Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
