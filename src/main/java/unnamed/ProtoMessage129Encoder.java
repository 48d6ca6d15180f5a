package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage129; no field layout is known for that type, so any value throws. */
public final class ProtoMessage129Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage129Encoder INSTANCE = new ProtoMessage129Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
