package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage163; no field layout is known for that type, so any value throws. */
public final class ProtoMessage163Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage163Encoder INSTANCE = new ProtoMessage163Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
