package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage200; no field layout is known for that type, so any value throws. */
public final class ProtoMessage200Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage200Encoder INSTANCE = new ProtoMessage200Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
