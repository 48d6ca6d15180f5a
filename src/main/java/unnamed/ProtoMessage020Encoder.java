package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage020; no field layout is known for that type, so any value throws. */
public final class ProtoMessage020Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage020Encoder INSTANCE = new ProtoMessage020Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
