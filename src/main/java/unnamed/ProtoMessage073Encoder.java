package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage073; no field layout is known for that type, so any value throws. */
public final class ProtoMessage073Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage073Encoder INSTANCE = new ProtoMessage073Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
