package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage003; no field layout is known for that type, so any value throws. */
public final class ProtoMessage003Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage003Encoder INSTANCE = new ProtoMessage003Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
