package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage027; no field layout is known for that type, so any value throws. */
public final class ProtoMessage027Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage027Encoder INSTANCE = new ProtoMessage027Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
