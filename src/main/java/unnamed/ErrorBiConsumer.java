package unnamed;

public final class ErrorBiConsumer
implements ThrowingBiConsumer {
    public static final ErrorBiConsumer INSTANCE;

    static {
        INSTANCE = new ErrorBiConsumer();
        ProtoRegistry.build(ProtoRegistry.ofType(LogEvent2.class, ProtoRegistry.atField(ProtoRegistry.ofType(LogEvent2.class, ProtoRegistry.atField(ProtoRegistry.ofType(LogEvent2.class, ProtoRegistry.atField(ProtoRegistry.ofType(LogEvent2.class, ProtoRegistry.atField(ProtoRegistry.ofType(LogEvent2.class, new ConfigOption(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw ExceptionFactory.create(object);
    }
}
