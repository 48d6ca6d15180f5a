package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage128; no field layout is known for that type, so any value throws. */
public final class ProtoMessage128Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage128Encoder INSTANCE = new ProtoMessage128Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
