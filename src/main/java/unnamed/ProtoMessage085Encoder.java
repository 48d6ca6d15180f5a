package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage085; no field layout is known for that type, so any value throws. */
public final class ProtoMessage085Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage085Encoder INSTANCE = new ProtoMessage085Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
