package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage131; no field layout is known for that type, so any value throws. */
public final class ProtoMessage131Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage131Encoder INSTANCE = new ProtoMessage131Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
