package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage118; no field layout is known for that type, so any value throws. */
public final class LoggedMessage118Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage118Encoder INSTANCE = new LoggedMessage118Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
