package unnamed;

public final class ProtoTypeRegistrarAlt implements ThrowingBiConsumer {
    public static final ProtoTypeRegistrarAlt INSTANCE;

    static {
        ProtoTypeRegistrarAlt registrar = new ProtoTypeRegistrarAlt();
        INSTANCE = registrar;
        ProtoRegistry.register(FipsMode.typed(ProtoMessageType.class, FipsMode.keyed(FipsMode.typed(ProtoMessageType.class, FipsMode.keyed(FipsMode.typed(ProtoMessageType.class, new IntKeyHolder(1)), 2)), 3)));
    }

    @Override // unnamed.ThrowingBiConsumer
    public final void reject(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
