package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage150; no field layout is known for that type, so any value throws. */
public final class ProtoMessage150Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage150Encoder INSTANCE = new ProtoMessage150Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
