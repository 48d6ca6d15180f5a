package unnamed;

public final class SchemaRegistry implements ThrowingBiConsumer {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    @Override
    public final void accept(Object message, Object writer) {
        throw ErrorFactory.create(message);
    }

    static {
        Class<LogEvent2> whyThrowable = LogEvent2.class;
        Class<LogEvent2> componentType = LogEvent2.class;

        ProtoRegistry.build(ProtoRegistry.annotate(LogEvent2.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(componentType,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(whyThrowable, new ConfigOption(1)), 2)), 3)));
    }
}
