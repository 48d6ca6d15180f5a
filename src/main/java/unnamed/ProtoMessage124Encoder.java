package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage124; no field layout is known for that type, so any value throws. */
public final class ProtoMessage124Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage124Encoder INSTANCE = new ProtoMessage124Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
