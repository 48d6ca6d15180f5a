package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage29; no field layout is known for that type, so any value throws. */
public final class LoggedMessage29Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage29Encoder INSTANCE = new LoggedMessage29Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
