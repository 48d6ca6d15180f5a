package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage108; no field layout is known for that type, so any value throws. */
public final class ProtoMessage108Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage108Encoder INSTANCE = new ProtoMessage108Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
