package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with CartUtils; no field layout is known for that type, so any value throws. */
public final class CartUtilsEncoder implements ThrowingBiConsumer {
    public static final CartUtilsEncoder INSTANCE = new CartUtilsEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
