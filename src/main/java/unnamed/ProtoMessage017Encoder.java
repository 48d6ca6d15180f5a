package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage017; no field layout is known for that type, so any value throws. */
public final class ProtoMessage017Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage017Encoder INSTANCE = new ProtoMessage017Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
