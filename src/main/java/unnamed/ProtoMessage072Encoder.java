package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage072; no field layout is known for that type, so any value throws. */
public final class ProtoMessage072Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage072Encoder INSTANCE = new ProtoMessage072Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
