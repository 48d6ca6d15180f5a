package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage172; no field layout is known for that type, so any value throws. */
public final class ProtoMessage172Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage172Encoder INSTANCE = new ProtoMessage172Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
