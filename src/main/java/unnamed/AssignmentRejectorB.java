package unnamed;

public final class AssignmentRejectorB implements ThrowingBiConsumer {
    public static final AssignmentRejectorB INSTANCE = new AssignmentRejectorB();

    @Override
    public final void accept(Object obj, Object unused) {
        throw ExceptionFactory.forObject(obj);
    }

    static {
        ProtoRegistry.register(FipsMode.entryFor(ProtoMessageType.class, new IntKeyHolder(1)));
    }
}
