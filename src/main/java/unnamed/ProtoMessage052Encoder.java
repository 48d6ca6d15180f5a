package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage052; no field layout is known for that type, so any value throws. */
public final class ProtoMessage052Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage052Encoder INSTANCE = new ProtoMessage052Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
