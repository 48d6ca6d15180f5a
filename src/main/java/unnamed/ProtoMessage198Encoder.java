package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage198; no field layout is known for that type, so any value throws. */
public final class ProtoMessage198Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage198Encoder INSTANCE = new ProtoMessage198Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
