package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage189; no field layout is known for that type, so any value throws. */
public final class ProtoMessage189Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage189Encoder INSTANCE = new ProtoMessage189Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
