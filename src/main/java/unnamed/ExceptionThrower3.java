package unnamed;

public final class ExceptionThrower3 implements ThrowingBiConsumer {
    public static final ExceptionThrower3 INSTANCE = new ExceptionThrower3();

    static {
        // Runs once at class initialization, after INSTANCE has been created, and registers the
        // nested binding with ProtoRegistry.
        Class<ProtoMessageType> first = ProtoMessageType.class;
        Class<ProtoMessageType> second = ProtoMessageType.class;
        Class<ProtoMessageType> third = ProtoMessageType.class;
        Class<ProtoMessageType> fourth = ProtoMessageType.class;
        ProtoRegistry.register(FipsMode.bind(ProtoMessageType.class, FipsMode.nest(FipsMode.bind(fourth, FipsMode.nest(FipsMode.bind(third, FipsMode.nest(FipsMode.bind(second, FipsMode.nest(FipsMode.bind(first, new IntKeyHolder(1)), 2)), 3)), 4)), 5)));
    }

    /**
     * Never returns normally: every call throws, whatever the arguments.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.unexpected(obj);
    }
}
