package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage066; no field layout is known for that type, so any value throws. */
public final class ProtoMessage066Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage066Encoder INSTANCE = new ProtoMessage066Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
