package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage031; no field layout is known for that type, so any value throws. */
public final class ProtoMessage031Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage031Encoder INSTANCE = new ProtoMessage031Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
