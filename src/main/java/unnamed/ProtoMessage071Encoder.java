package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage071; no field layout is known for that type, so any value throws. */
public final class ProtoMessage071Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage071Encoder INSTANCE = new ProtoMessage071Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
