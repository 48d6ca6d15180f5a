package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage037; no field layout is known for that type, so any value throws. */
public final class ProtoMessage037Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage037Encoder INSTANCE = new ProtoMessage037Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
