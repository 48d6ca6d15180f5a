package unnamed;

public final class ErrorThrowingAction implements PairCallback {
    static {
        ProtoRegistry.finish(ProtoRegistry.bind(CallbackTarget.class, ProtoRegistry.repeat(
                ProtoRegistry.bind(CallbackTarget.class, new FieldInfoB(1)), 2)));
    }

    public static final ErrorThrowingAction INSTANCE = new ErrorThrowingAction();

    @Override
    public final void accept(Object t, Object u) {
        throw ExceptionFactory.create(t);
    }
}
