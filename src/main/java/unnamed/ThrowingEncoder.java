package unnamed;

public final class ThrowingEncoder implements ThrowingBiConsumer {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<LogEvent2> firstKey = LogEvent2.class;
        Class<LogEvent2> secondKey = LogEvent2.class;
        Class<LogEvent2> thirdKey = LogEvent2.class;
        ProtoRegistry.finish(ProtoRegistry.register(LogEvent2.class,
                ProtoRegistry.withTag(ProtoRegistry.register(thirdKey,
                        ProtoRegistry.withTag(ProtoRegistry.register(secondKey,
                                ProtoRegistry.withTag(ProtoRegistry.register(firstKey, new ConfigOption(1)), 2)), 3)), 4)));
    }

    public ThrowingEncoder() {
    }

    @Override
    public void encode(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
