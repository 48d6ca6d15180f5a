package unnamed;

public final class ErrorThrowingSink implements PairCallback {
    static {
        ProtoRegistry.finish(ProtoRegistry.attach(LogEvent2.class, ProtoRegistry.nest(
                ProtoRegistry.attach(LogEvent2.class, new ConfigOption(1)), 2)));
    }

    public static final ErrorThrowingSink INSTANCE = new ErrorThrowingSink();

    @Override
    public final void accept(Object t, Object u) {
        throw ExceptionFactory.create(t);
    }
}
