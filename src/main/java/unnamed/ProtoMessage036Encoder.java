package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage036; no field layout is known for that type, so any value throws. */
public final class ProtoMessage036Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage036Encoder INSTANCE = new ProtoMessage036Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
