package unnamed;

public final class ChainedThrowingConsumer implements ThrowingBiConsumer {
    public static final ChainedThrowingConsumer INSTANCE = new ChainedThrowingConsumer();

    static {
        ProtoRegistry.register(ProtoRegistry.wrap(LogEvent2.class, ProtoRegistry.withIndex(ProtoRegistry.wrap(LogEvent2.class, ProtoRegistry.withIndex(ProtoRegistry.wrap(LogEvent2.class, ProtoRegistry.withIndex(ProtoRegistry.wrap(LogEvent2.class, new ConfigOption(1)), 2)), 3)), 4)));
    }

    @Override
    public final void fail(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
