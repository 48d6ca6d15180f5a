package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage136; no field layout is known for that type, so any value throws. */
public final class ProtoMessage136Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage136Encoder INSTANCE = new ProtoMessage136Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
