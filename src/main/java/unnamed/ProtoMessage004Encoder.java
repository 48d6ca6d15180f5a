package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage004; no field layout is known for that type, so any value throws. */
public final class ProtoMessage004Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage004Encoder INSTANCE = new ProtoMessage004Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
