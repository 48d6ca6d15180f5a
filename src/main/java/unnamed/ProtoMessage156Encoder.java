package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage156; no field layout is known for that type, so any value throws. */
public final class ProtoMessage156Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage156Encoder INSTANCE = new ProtoMessage156Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
