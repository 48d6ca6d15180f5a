package unnamed;

public final class ErrorRaiser implements ThrowingBiConsumer {
    public static final ErrorRaiser INSTANCE = new ErrorRaiser();

    @Override
    public final void accept(Object message, Object writer) {
        throw ErrorFactory.create(message);
    }

    static {
        ProtoRegistry.build(ProtoRegistry.annotate(LogEvent2.class, new ConfigOption(1)));
    }
}
