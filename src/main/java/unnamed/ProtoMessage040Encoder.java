package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage040; no field layout is known for that type, so any value throws. */
public final class ProtoMessage040Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage040Encoder INSTANCE = new ProtoMessage040Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
