package unnamed;

public final
class ThrowingBiConsumer12 implements ThrowingBiConsumer {
    public static final
    ThrowingBiConsumer12 INSTANCE = new ThrowingBiConsumer12(    );

    static {
        DescriptorBuilders.build(DescriptorBuilders.annotate(LogEvent2.class,
                DescriptorBuilders.withTag(DescriptorBuilders.annotate(LogEvent2.class,
                        DescriptorBuilders.withTag(DescriptorBuilders.annotate(LogEvent2.class,
                                DescriptorBuilders.withTag(DescriptorBuilders.annotate(LogEvent2.class, new ConfigOption(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newException(obj);
    }
}
