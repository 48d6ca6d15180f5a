package unnamed;

public final class ThrowingBiConsumer10 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer10 INSTANCE = new ThrowingBiConsumer10();

    static {
        Class<CallbackTarget> cls = CallbackTarget.class;
        Class<CallbackTarget> cls2 = CallbackTarget.class;
        ProtoRegistry.register(ProtoRegistry.bind(CallbackTarget.class, ProtoRegistry.withIndex(ProtoRegistry.bind(cls2, ProtoRegistry.withIndex(ProtoRegistry.bind(cls, new FieldInfoB(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object proto, Object instance) {
        throw ExceptionFactory.unexpectedValue(proto);
    }
}
