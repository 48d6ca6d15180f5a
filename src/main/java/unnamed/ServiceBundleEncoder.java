package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ServiceBundle; no field layout is known for that type, so any value throws. */
public final class ServiceBundleEncoder implements ThrowingBiConsumer {
    public static final ServiceBundleEncoder INSTANCE = new ServiceBundleEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
