package unnamed;

public final class ThrowingMetricEncoder implements ThrowingBiConsumer {
    public static final ThrowingMetricEncoder INSTANCE = new ThrowingMetricEncoder();

    static {
        Class cls = LogEvent2.class;
        Class cls2 = LogEvent2.class;
        Class cls3 = LogEvent2.class;
        Class cls4 = LogEvent2.class;
        Class cls5 = LogEvent2.class;
        Class cls6 = LogEvent2.class;
        Class cls7 = LogEvent2.class;
        ProtoRegistry.seal(ProtoRegistry.annotateOption(cls, ProtoRegistry.withIndex(ProtoRegistry.annotateOption(cls2, ProtoRegistry.withIndex(ProtoRegistry.annotateOption(cls3, ProtoRegistry.withIndex(ProtoRegistry.annotateOption(cls4, ProtoRegistry.withIndex(ProtoRegistry.annotateOption(cls5, ProtoRegistry.withIndex(ProtoRegistry.annotateOption(cls6, ProtoRegistry.withIndex(ProtoRegistry.annotateOption(cls7, ProtoRegistry.withIndex(ProtoRegistry.annotateOption(cls7, new ConfigOption(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.forValue(value);
    }
}
