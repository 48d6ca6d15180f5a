package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage048; no field layout is known for that type, so any value throws. */
public final class ProtoMessage048Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage048Encoder INSTANCE = new ProtoMessage048Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
