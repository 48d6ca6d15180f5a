package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with DbTransactions; no field layout is known for that type, so any value throws. */
public final class DbTransactionsEncoder implements ThrowingBiConsumer {
    public static final DbTransactionsEncoder INSTANCE = new DbTransactionsEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
