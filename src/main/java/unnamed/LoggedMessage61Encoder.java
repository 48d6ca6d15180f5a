package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage61; no field layout is known for that type, so any value throws. */
public final class LoggedMessage61Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage61Encoder INSTANCE = new LoggedMessage61Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
