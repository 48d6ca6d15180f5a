package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage084; no field layout is known for that type, so any value throws. */
public final class ProtoMessage084Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage084Encoder INSTANCE = new ProtoMessage084Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
