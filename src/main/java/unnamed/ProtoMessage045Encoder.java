package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage045; no field layout is known for that type, so any value throws. */
public final class ProtoMessage045Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage045Encoder INSTANCE = new ProtoMessage045Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
