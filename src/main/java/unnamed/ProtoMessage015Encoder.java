package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage015; no field layout is known for that type, so any value throws. */
public final class ProtoMessage015Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage015Encoder INSTANCE = new ProtoMessage015Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
