package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage140; no field layout is known for that type, so any value throws. */
public final class ProtoMessage140Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage140Encoder INSTANCE = new ProtoMessage140Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
