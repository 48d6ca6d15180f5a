package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage149; no field layout is known for that type, so any value throws. */
public final class ProtoMessage149Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage149Encoder INSTANCE = new ProtoMessage149Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
