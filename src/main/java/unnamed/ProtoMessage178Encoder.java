package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage178; no field layout is known for that type, so any value throws. */
public final class ProtoMessage178Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage178Encoder INSTANCE = new ProtoMessage178Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
