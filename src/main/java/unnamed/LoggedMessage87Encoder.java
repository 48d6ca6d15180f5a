package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage87; no field layout is known for that type, so any value throws. */
public final class LoggedMessage87Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage87Encoder INSTANCE = new LoggedMessage87Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
