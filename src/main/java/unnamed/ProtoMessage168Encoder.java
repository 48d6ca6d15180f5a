package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage168; no field layout is known for that type, so any value throws. */
public final class ProtoMessage168Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage168Encoder INSTANCE = new ProtoMessage168Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
