package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage183; no field layout is known for that type, so any value throws. */
public final class ProtoMessage183Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage183Encoder INSTANCE = new ProtoMessage183Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
