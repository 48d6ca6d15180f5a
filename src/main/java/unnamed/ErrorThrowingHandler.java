package unnamed;

public final class ErrorThrowingHandler implements ThrowingBiConsumer {

    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    @Override
    public final void reject(final Object o, final Object o2) {
        throw ExceptionFactory.create(o);
    }

    static {
        TypeBindings.install(TypeBindings.bind(LogEvent2.class, TypeBindings.withOrdinal(TypeBindings.bind(LogEvent2.class, TypeBindings.withOrdinal(TypeBindings.bind(LogEvent2.class, TypeBindings.withOrdinal(TypeBindings.bind(LogEvent2.class, TypeBindings.withOrdinal(TypeBindings.bind(LogEvent2.class, new ConfigOption(1)), 2)), 3)), 4)), 5)));
    }
}
