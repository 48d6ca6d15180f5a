package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage137; no field layout is known for that type, so any value throws. */
public final class ProtoMessage137Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage137Encoder INSTANCE = new ProtoMessage137Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
