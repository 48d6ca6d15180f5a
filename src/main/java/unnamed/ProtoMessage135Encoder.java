package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage135; no field layout is known for that type, so any value throws. */
public final class ProtoMessage135Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage135Encoder INSTANCE = new ProtoMessage135Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
