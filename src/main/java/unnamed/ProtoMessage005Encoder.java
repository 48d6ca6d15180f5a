package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage005; no field layout is known for that type, so any value throws. */
public final class ProtoMessage005Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage005Encoder INSTANCE = new ProtoMessage005Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
