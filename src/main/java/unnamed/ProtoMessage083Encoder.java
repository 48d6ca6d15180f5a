package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage083; no field layout is known for that type, so any value throws. */
public final class ProtoMessage083Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage083Encoder INSTANCE = new ProtoMessage083Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
