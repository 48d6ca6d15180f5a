package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage19; no field layout is known for that type, so any value throws. */
public final class LoggedMessage19Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage19Encoder INSTANCE = new LoggedMessage19Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
