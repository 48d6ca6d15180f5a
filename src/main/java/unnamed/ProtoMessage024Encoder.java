package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage024; no field layout is known for that type, so any value throws. */
public final class ProtoMessage024Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage024Encoder INSTANCE = new ProtoMessage024Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
