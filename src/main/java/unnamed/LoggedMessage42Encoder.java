package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage42; no field layout is known for that type, so any value throws. */
public final class LoggedMessage42Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage42Encoder INSTANCE = new LoggedMessage42Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
