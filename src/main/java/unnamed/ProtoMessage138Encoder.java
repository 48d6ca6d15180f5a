package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage138; no field layout is known for that type, so any value throws. */
public final class ProtoMessage138Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage138Encoder INSTANCE = new ProtoMessage138Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
