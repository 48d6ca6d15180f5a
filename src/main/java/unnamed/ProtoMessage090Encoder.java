package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage090; no field layout is known for that type, so any value throws. */
public final class ProtoMessage090Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage090Encoder INSTANCE = new ProtoMessage090Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
