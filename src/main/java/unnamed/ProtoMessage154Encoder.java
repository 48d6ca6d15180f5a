package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage154; no field layout is known for that type, so any value throws. */
public final class ProtoMessage154Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage154Encoder INSTANCE = new ProtoMessage154Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
