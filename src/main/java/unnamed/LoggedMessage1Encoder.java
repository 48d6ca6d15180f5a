package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage1; no field layout is known for that type, so any value throws. */
public final class LoggedMessage1Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage1Encoder INSTANCE = new LoggedMessage1Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
