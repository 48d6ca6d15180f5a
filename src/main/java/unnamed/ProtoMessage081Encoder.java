package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage081; no field layout is known for that type, so any value throws. */
public final class ProtoMessage081Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage081Encoder INSTANCE = new ProtoMessage081Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
