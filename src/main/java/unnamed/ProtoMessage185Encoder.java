package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage185; no field layout is known for that type, so any value throws. */
public final class ProtoMessage185Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage185Encoder INSTANCE = new ProtoMessage185Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
