package unnamed;

public final class ErrorThrowingConsumer implements ThrowingBiConsumer {
    public static final ErrorThrowingConsumer INSTANCE;

    static {
        INSTANCE = new ErrorThrowingConsumer();
        ProtoRegistry.build(ProtoRegistry.annotate(CallbackTarget.class, ProtoRegistry.tag(ProtoRegistry.annotate(CallbackTarget.class, ProtoRegistry.tag(ProtoRegistry.annotate(CallbackTarget.class, new FieldInfoB(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object sourceThrowable, Object errorThrowable) {
        throw ExceptionFactory.create(sourceThrowable);
    }
}
