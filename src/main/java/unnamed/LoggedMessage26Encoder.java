package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage26; no field layout is known for that type, so any value throws. */
public final class LoggedMessage26Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage26Encoder INSTANCE = new LoggedMessage26Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
