package unnamed;

/**
 * accept always throws the exception built from first; second is ignored.
 */
public final class ThrowingBiConsumer16 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer16 INSTANCE = new ThrowingBiConsumer16();

    static {
        Class<CallbackTarget> cls = CallbackTarget.class;
        ProtoRegistry.register(ProtoRegistry.describe(cls, ProtoRegistry.tag(ProtoRegistry.describe(cls, new FieldInfoB(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.wrap(first);
    }
}
