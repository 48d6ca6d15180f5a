package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage039; no field layout is known for that type, so any value throws. */
public final class ProtoMessage039Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage039Encoder INSTANCE = new ProtoMessage039Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
