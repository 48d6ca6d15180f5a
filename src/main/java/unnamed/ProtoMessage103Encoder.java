package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage103; no field layout is known for that type, so any value throws. */
public final class ProtoMessage103Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage103Encoder INSTANCE = new ProtoMessage103Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
