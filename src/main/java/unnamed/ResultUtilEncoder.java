package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ResultUtil; no field layout is known for that type, so any value throws. */
public final class ResultUtilEncoder implements ThrowingBiConsumer {
    public static final ResultUtilEncoder INSTANCE = new ResultUtilEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
