package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage029; no field layout is known for that type, so any value throws. */
public final class ProtoMessage029Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage029Encoder INSTANCE = new ProtoMessage029Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
