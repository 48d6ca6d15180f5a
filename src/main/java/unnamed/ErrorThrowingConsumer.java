package unnamed;

/**
 * accept never returns normally: it always throws the wrapped first argument, and the second
 * argument is ignored.
 */
public final class ErrorThrowingConsumer implements ThrowingBiConsumer
{
    public static final ErrorThrowingConsumer INSTANCE;
    
    @Override
    public final void accept(final Object o, final Object o2) {
        throw ExceptionWrapper.wrap(o);
    }
    
    static {
        INSTANCE = new ErrorThrowingConsumer();
        ProtoRegistry.finish(ProtoRegistry.bind(CallbackTarget.class, ProtoRegistry.withIndex(ProtoRegistry.bind(CallbackTarget.class, new FieldInfoB(1)), 2)));
    }
}
