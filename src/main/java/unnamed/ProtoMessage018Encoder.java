package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage018; no field layout is known for that type, so any value throws. */
public final class ProtoMessage018Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage018Encoder INSTANCE = new ProtoMessage018Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
