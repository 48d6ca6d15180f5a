package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage058; no field layout is known for that type, so any value throws. */
public final class ProtoMessage058Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage058Encoder INSTANCE = new ProtoMessage058Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
