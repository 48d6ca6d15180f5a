package unnamed;

public final class ThrowingBiConsumer13 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer13 INSTANCE;

    static {
        INSTANCE = new ThrowingBiConsumer13();

        Class<LogEvent2> type = LogEvent2.class;
        ProtoRegistry.build(ProtoRegistry.annotate(type, ProtoRegistry.tag(ProtoRegistry.annotate(type, ProtoRegistry.tag(ProtoRegistry.annotate(type, ProtoRegistry.tag(ProtoRegistry.annotate(type, ProtoRegistry.tag(ProtoRegistry.annotate(type, ProtoRegistry.tag(ProtoRegistry.annotate(type, ProtoRegistry.tag(ProtoRegistry.annotate(type, new ConfigOption(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.unexpected(value);
    }
}
