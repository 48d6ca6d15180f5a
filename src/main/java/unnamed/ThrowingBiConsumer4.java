package unnamed;

public final class ThrowingBiConsumer4 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    static {
        Class<LogEvent2> eventClass = LogEvent2.class;
        ProtoRegistry.commit(ProtoRegistry.register(LogEvent2.class,
                ProtoRegistry.withFlag(ProtoRegistry.register(eventClass, new ConfigOption(1)), 2)));
    }

    @Override
    public void accept(Object arg1, Object arg2) {
        throw ExceptionFactory.create(arg1);
    }
}
