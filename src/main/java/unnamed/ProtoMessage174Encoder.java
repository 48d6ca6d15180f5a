package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with ProtoMessage174; no field layout is known for that type, so any value throws. */
public final class ProtoMessage174Encoder implements ThrowingBiConsumer {
    public static final ProtoMessage174Encoder INSTANCE = new ProtoMessage174Encoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
