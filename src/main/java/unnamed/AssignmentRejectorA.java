package unnamed;

public final class AssignmentRejectorA implements ThrowingBiConsumer {
    public static final AssignmentRejectorA INSTANCE = new AssignmentRejectorA();

    public AssignmentRejectorA() {
    }

    @Override
    public final void accept(Object obj, Object unused) {
        throw ExceptionFactory.forObject(obj);
    }

    static {
        ProtoRegistry.register(ProtoRegistry.entry(LogEvent2.class, ProtoRegistry.withIndex(ProtoRegistry.entry(LogEvent2.class, ProtoRegistry.withIndex(ProtoRegistry.entry(LogEvent2.class, ProtoRegistry.withIndex(ProtoRegistry.entry(LogEvent2.class, new ConfigOption(1)), 2)), 3)), 4)));
    }
}
