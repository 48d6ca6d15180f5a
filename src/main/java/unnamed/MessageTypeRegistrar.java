package unnamed;

public final class MessageTypeRegistrar implements ThrowingBiConsumer {
    public static final MessageTypeRegistrar INSTANCE;

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.forObject(first);
    }

    static {
        MessageTypeRegistrar registrar = new MessageTypeRegistrar();
        INSTANCE = registrar;
        ProtoRegistry.register(FipsMode.attach(ProtoMessageType.class,
                FipsMode.withKey(FipsMode.attach(ProtoMessageType.class,
                        FipsMode.withKey(FipsMode.attach(ProtoMessageType.class, new IntKeyHolder(1)), 2)), 3)));
    }
}
