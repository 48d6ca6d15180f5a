package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage124; no field layout is known for that type, so any value throws. */
public final class LoggedMessage124Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage124Encoder INSTANCE = new LoggedMessage124Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
