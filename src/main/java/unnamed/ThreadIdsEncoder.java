package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ThreadIds; no field layout is known for that type, so any value throws. */
public final class ThreadIdsEncoder implements ThrowingBiConsumer {
    public static final ThreadIdsEncoder INSTANCE = new ThreadIdsEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
