package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage40; no field layout is known for that type, so any value throws. */
public final class LoggedMessage40Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage40Encoder INSTANCE = new LoggedMessage40Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
