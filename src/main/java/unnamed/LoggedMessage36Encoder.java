package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage36; no field layout is known for that type, so any value throws. */
public final class LoggedMessage36Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage36Encoder INSTANCE = new LoggedMessage36Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
