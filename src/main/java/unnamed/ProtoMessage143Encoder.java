package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage143; no field layout is known for that type, so any value throws. */
public final class ProtoMessage143Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage143Encoder INSTANCE = new ProtoMessage143Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
