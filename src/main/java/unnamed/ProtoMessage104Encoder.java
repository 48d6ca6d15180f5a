package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage104; no field layout is known for that type, so any value throws. */
public final class ProtoMessage104Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage104Encoder INSTANCE = new ProtoMessage104Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
