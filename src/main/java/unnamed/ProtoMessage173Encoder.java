package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage173; no field layout is known for that type, so any value throws. */
public final class ProtoMessage173Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage173Encoder INSTANCE = new ProtoMessage173Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
