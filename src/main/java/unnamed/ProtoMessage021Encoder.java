package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage021; no field layout is known for that type, so any value throws. */
public final class ProtoMessage021Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage021Encoder INSTANCE = new ProtoMessage021Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
