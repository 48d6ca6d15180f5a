package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage092; no field layout is known for that type, so any value throws. */
public final class ProtoMessage092Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage092Encoder INSTANCE = new ProtoMessage092Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
