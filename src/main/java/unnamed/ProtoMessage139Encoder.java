package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage139; no field layout is known for that type, so any value throws. */
public final class ProtoMessage139Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage139Encoder INSTANCE = new ProtoMessage139Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
