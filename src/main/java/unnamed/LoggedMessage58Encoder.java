package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage58; no field layout is known for that type, so any value throws. */
public final class LoggedMessage58Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage58Encoder INSTANCE = new LoggedMessage58Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
