package unnamed;

/** Encoder that ProtocolDispatcher.registerEncoders pairs with LoggedMessage47; no field layout is known for that type, so any value throws. */
public final class LoggedMessage47Encoder implements ThrowingBiConsumer {
    public static final LoggedMessage47Encoder INSTANCE = new LoggedMessage47Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
