package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage089; no field layout is known for that type, so any value throws. */
public final class ProtoMessage089Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage089Encoder INSTANCE = new ProtoMessage089Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
