package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage115; no field layout is known for that type, so any value throws. */
public final class LoggedMessage115Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage115Encoder INSTANCE = new LoggedMessage115Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
