package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage187; no field layout is known for that type, so any value throws. */
public final class ProtoMessage187Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage187Encoder INSTANCE = new ProtoMessage187Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
