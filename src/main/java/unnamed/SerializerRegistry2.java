package unnamed;

public final class SerializerRegistry2 implements ThrowingBiConsumer {
    public static final SerializerRegistry2 INSTANCE = new SerializerRegistry2();

    static {
        ProtoRegistry.register(FipsMode.messageOf(ProtoMessageType.class,
                FipsMode.withTag(FipsMode.messageOf(ProtoMessageType.class,
                FipsMode.withTag(FipsMode.messageOf(ProtoMessageType.class,
                FipsMode.withTag(FipsMode.messageOf(ProtoMessageType.class,
                FipsMode.withTag(FipsMode.messageOf(ProtoMessageType.class,
                FipsMode.withTag(FipsMode.messageOf(ProtoMessageType.class,
                FipsMode.withTag(FipsMode.messageOf(ProtoMessageType.class,
                FipsMode.withTag(FipsMode.messageOf(ProtoMessageType.class,
                FipsMode.withTag(FipsMode.messageOf(ProtoMessageType.class,
                FipsMode.withTag(FipsMode.messageOf(ProtoMessageType.class, new IntKeyHolder(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
