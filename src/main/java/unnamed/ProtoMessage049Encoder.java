package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage049; no field layout is known for that type, so any value throws. */
public final class ProtoMessage049Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage049Encoder INSTANCE = new ProtoMessage049Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
