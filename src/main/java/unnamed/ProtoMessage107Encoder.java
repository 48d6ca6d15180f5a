package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage107; no field layout is known for that type, so any value throws. */
public final class ProtoMessage107Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage107Encoder INSTANCE = new ProtoMessage107Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
