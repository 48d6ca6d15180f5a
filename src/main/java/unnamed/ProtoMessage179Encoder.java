package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage179; no field layout is known for that type, so any value throws. */
public final class ProtoMessage179Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage179Encoder INSTANCE = new ProtoMessage179Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
