package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage120; no field layout is known for that type, so any value throws. */
public final class ProtoMessage120Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage120Encoder INSTANCE = new ProtoMessage120Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
