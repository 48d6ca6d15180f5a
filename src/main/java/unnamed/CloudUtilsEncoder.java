package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with CloudUtils; no field layout is known for that type, so any value throws. */
public final class CloudUtilsEncoder implements ThrowingBiConsumer {
    public static final CloudUtilsEncoder INSTANCE = new CloudUtilsEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
