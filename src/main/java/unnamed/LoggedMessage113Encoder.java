package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage113; no field layout is known for that type, so any value throws. */
public final class LoggedMessage113Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage113Encoder INSTANCE = new LoggedMessage113Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
