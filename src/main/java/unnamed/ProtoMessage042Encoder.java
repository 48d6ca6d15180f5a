package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage042; no field layout is known for that type, so any value throws. */
public final class ProtoMessage042Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage042Encoder INSTANCE = new ProtoMessage042Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
