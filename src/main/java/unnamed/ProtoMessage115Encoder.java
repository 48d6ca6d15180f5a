package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage115; no field layout is known for that type, so any value throws. */
public final class ProtoMessage115Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage115Encoder INSTANCE = new ProtoMessage115Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
