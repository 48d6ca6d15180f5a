package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage57; no field layout is known for that type, so any value throws. */
public final class LoggedMessage57Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage57Encoder INSTANCE = new LoggedMessage57Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
