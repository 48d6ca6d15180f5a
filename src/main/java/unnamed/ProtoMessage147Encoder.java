package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage147; no field layout is known for that type, so any value throws. */
public final class ProtoMessage147Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage147Encoder INSTANCE = new ProtoMessage147Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
