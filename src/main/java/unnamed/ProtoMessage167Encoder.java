package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage167; no field layout is known for that type, so any value throws. */
public final class ProtoMessage167Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage167Encoder INSTANCE = new ProtoMessage167Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
