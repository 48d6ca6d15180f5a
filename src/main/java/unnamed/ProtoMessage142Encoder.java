package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage142; no field layout is known for that type, so any value throws. */
public final class ProtoMessage142Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage142Encoder INSTANCE = new ProtoMessage142Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
