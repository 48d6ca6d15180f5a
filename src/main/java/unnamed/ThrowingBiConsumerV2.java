package unnamed;

public final
class ThrowingBiConsumerV2 implements ThrowingBiConsumer {
    public static final
    ThrowingBiConsumerV2 INSTANCE = new ThrowingBiConsumerV2(    );

    static {
        DescriptorBuilders.build(DescriptorBuilders.annotate(LogEvent2.class,
                DescriptorBuilders.withTag(DescriptorBuilders.annotate(LogEvent2.class,
                        DescriptorBuilders.withTag(DescriptorBuilders.annotate(LogEvent2.class, new ConfigOption(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newException(obj);
    }
}
