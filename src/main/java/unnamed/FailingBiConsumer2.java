package unnamed;

public final class FailingBiConsumer2 implements ThrowingBiConsumer {
    public static final FailingBiConsumer2 INSTANCE = new FailingBiConsumer2();

    /**
     * Always throws, building the exception from obj; obj2 is ignored.
     */
    @Override
    public final void fail(Object obj, Object obj2) {
        throw ExceptionFactory.forValue(obj);
    }

    static {
        Class cls = LogEvent2.class;
        Class cl2 = LogEvent2.class;
        // cls and cl2 are the same class; the nested entries, with tags 2 and 3, are registered
        // when the class loads.
        ProtoRegistry.register(ProtoRegistry.entry(LogEvent2.class, ProtoRegistry.withTag(ProtoRegistry.entry(cl2, ProtoRegistry.withTag(ProtoRegistry.entry(cls, new ConfigOption(1)), 2)), 3)));
    }
}
