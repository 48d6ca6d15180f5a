package unnamed;

public final class ProtoTypeRegistrar implements ThrowingBiConsumer {
    public static final ProtoTypeRegistrar INSTANCE;

    static {
        // INSTANCE is assigned before registration. Registration runs once, when the class is
        // initialized.
        ProtoTypeRegistrar registrar = new ProtoTypeRegistrar();
        INSTANCE = registrar;
        ProtoRegistry.register(FipsMode.typed(ProtoMessageType.class, FipsMode.keyed(FipsMode.typed(ProtoMessageType.class, FipsMode.keyed(FipsMode.typed(ProtoMessageType.class, new IntKeyHolder(1)), 2)), 3)));
    }

    @Override // unnamed.ThrowingBiConsumer
    public final void reject(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
