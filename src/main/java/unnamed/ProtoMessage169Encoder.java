package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage169; no field layout is known for that type, so any value throws. */
public final class ProtoMessage169Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage169Encoder INSTANCE = new ProtoMessage169Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
