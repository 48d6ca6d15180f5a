package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage117; no field layout is known for that type, so any value throws. */
public final class ProtoMessage117Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage117Encoder INSTANCE = new ProtoMessage117Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
