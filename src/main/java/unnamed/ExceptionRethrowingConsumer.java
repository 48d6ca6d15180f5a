package unnamed;

public final class ExceptionRethrowingConsumer implements ThrowingBiConsumer {
    public static final ExceptionRethrowingConsumer INSTANCE;

    static {
        INSTANCE = new ExceptionRethrowingConsumer();
        ProtoRegistry.build(ProtoRegistry.annotate(CallbackTarget.class, ProtoRegistry.tag(ProtoRegistry.annotate(CallbackTarget.class, ProtoRegistry.tag(ProtoRegistry.annotate(CallbackTarget.class, new FieldInfoB(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object t, Object u) {
        throw ExceptionFactory.create(t);
    }
}
