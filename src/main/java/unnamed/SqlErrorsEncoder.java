package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with SqlErrors; no field layout is known for that type, so any value throws. */
public final class SqlErrorsEncoder implements ThrowingBiConsumer {
    public static final SqlErrorsEncoder INSTANCE = new SqlErrorsEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
