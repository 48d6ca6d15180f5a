package unnamed;

public final class FailingBiConsumer implements ThrowingBiConsumer {
    public static final FailingBiConsumer INSTANCE = new FailingBiConsumer();

    /**
     * Always throws, building the exception from source; payload is ignored.
     */
    @Override
    public final void fail(Object source, Object payload) {
        throw ExceptionFactory.forValue(source);
    }

    static {
        // Runs once, when the class loads.
        ProtoRegistry.register(ProtoRegistry.entry(LogEvent2.class, new ConfigOption(1)));
    }
}
