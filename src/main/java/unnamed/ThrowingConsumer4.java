package unnamed;

public final class ThrowingConsumer4 implements ThrowingBiConsumer {
    public static final ThrowingConsumer4 INSTANCE = new ThrowingConsumer4();

    static {
        ProtoRegistry.register(ProtoRegistry.wrap(LogEvent2.class, new ConfigOption(1)));
    }

    @Override
    public final void fail(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
