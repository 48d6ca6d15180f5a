package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage155; no field layout is known for that type, so any value throws. */
public final class ProtoMessage155Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage155Encoder INSTANCE = new ProtoMessage155Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
