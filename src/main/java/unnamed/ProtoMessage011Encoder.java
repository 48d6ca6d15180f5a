package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage011; no field layout is known for that type, so any value throws. */
public final class ProtoMessage011Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage011Encoder INSTANCE = new ProtoMessage011Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
