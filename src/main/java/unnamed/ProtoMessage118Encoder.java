package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage118; no field layout is known for that type, so any value throws. */
public final class ProtoMessage118Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage118Encoder INSTANCE = new ProtoMessage118Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
