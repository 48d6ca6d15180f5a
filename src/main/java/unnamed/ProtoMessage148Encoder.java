package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage148; no field layout is known for that type, so any value throws. */
public final class ProtoMessage148Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage148Encoder INSTANCE = new ProtoMessage148Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
