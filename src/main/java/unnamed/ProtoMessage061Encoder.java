package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage061; no field layout is known for that type, so any value throws. */
public final class ProtoMessage061Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage061Encoder INSTANCE = new ProtoMessage061Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
