package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage010; no field layout is known for that type, so any value throws. */
public final class ProtoMessage010Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage010Encoder INSTANCE = new ProtoMessage010Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
