package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage063; no field layout is known for that type, so any value throws. */
public final class ProtoMessage063Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage063Encoder INSTANCE = new ProtoMessage063Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
