package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage122; no field layout is known for that type, so any value throws. */
public final class ProtoMessage122Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage122Encoder INSTANCE = new ProtoMessage122Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
