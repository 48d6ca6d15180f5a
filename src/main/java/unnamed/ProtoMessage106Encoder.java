package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage106; no field layout is known for that type, so any value throws. */
public final class ProtoMessage106Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage106Encoder INSTANCE = new ProtoMessage106Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
