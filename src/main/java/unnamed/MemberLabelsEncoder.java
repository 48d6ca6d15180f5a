package unnamed;

/** Encoder that TypedDispatcher.registerEncoders pairs with MemberLabels; no field layout is known for that type, so any value throws. */
public final class MemberLabelsEncoder implements ThrowingBiConsumer {
    public static final MemberLabelsEncoder INSTANCE = new MemberLabelsEncoder();

    @Override
    public void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
