package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage038; no field layout is known for that type, so any value throws. */
public final class ProtoMessage038Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage038Encoder INSTANCE = new ProtoMessage038Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
