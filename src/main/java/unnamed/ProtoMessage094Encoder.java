package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage094; no field layout is known for that type, so any value throws. */
public final class ProtoMessage094Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage094Encoder INSTANCE = new ProtoMessage094Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
