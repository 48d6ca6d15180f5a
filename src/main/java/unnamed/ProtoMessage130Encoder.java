package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage130; no field layout is known for that type, so any value throws. */
public final class ProtoMessage130Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage130Encoder INSTANCE = new ProtoMessage130Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
