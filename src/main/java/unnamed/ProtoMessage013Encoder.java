package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage013; no field layout is known for that type, so any value throws. */
public final class ProtoMessage013Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage013Encoder INSTANCE = new ProtoMessage013Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
