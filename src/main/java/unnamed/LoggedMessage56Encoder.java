package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage56; no field layout is known for that type, so any value throws. */
public final class LoggedMessage56Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage56Encoder INSTANCE = new LoggedMessage56Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
