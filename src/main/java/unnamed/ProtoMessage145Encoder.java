package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage145; no field layout is known for that type, so any value throws. */
public final class ProtoMessage145Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage145Encoder INSTANCE = new ProtoMessage145Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
