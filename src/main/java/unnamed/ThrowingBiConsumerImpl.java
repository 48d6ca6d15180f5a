package unnamed;

public final class ThrowingBiConsumerImpl implements ThrowingBiConsumer {
    public static final ThrowingBiConsumerImpl INSTANCE = new ThrowingBiConsumerImpl();


    static {
        ProtoRegistry.register(ProtoRegistry.describe(LogEvent2.class, ProtoRegistry.withTag(ProtoRegistry.describe(LogEvent2.class, new ConfigOption(1)), 2)));
        
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
