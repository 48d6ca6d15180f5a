package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage111; no field layout is known for that type, so any value throws. */
public final class ProtoMessage111Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage111Encoder INSTANCE = new ProtoMessage111Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
