package unnamed;

public final class UnsupportedBiOperation implements ThrowingBiConsumer {

    public static final UnsupportedBiOperation INSTANCE = new UnsupportedBiOperation();

    static {
        final Class<LogEvent2> eventClass = LogEvent2.class;
        final Class<LogEvent2> eventClass2 = LogEvent2.class;
        final Class<LogEvent2> eventClass3 = LogEvent2.class;
        ConfigOptions.seal(ConfigOptions.field(LogEvent2.class, ConfigOptions.withNumber(ConfigOptions.field(eventClass3, ConfigOptions.withNumber(ConfigOptions.field(eventClass2, ConfigOptions.withNumber(ConfigOptions.field(eventClass, new ConfigOption(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        throw ExceptionFactory.unsupported(o);
    }
}
