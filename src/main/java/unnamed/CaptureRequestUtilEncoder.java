package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with CaptureRequestUtil; no field layout is known for that type, so any value throws. */
public final class CaptureRequestUtilEncoder implements ThrowingBiConsumer {
    public static final CaptureRequestUtilEncoder INSTANCE = new CaptureRequestUtilEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
