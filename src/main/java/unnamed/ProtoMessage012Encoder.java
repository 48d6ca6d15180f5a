package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage012; no field layout is known for that type, so any value throws. */
public final class ProtoMessage012Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage012Encoder INSTANCE = new ProtoMessage012Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
