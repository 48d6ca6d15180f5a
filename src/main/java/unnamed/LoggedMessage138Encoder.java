package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage138; no field layout is known for that type, so any value throws. */
public final class LoggedMessage138Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage138Encoder INSTANCE = new LoggedMessage138Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
