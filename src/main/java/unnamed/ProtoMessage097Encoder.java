package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage097; no field layout is known for that type, so any value throws. */
public final class ProtoMessage097Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage097Encoder INSTANCE = new ProtoMessage097Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
