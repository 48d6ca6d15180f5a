package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage194; no field layout is known for that type, so any value throws. */
public final class ProtoMessage194Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage194Encoder INSTANCE = new ProtoMessage194Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
