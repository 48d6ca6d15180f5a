package unnamed;

public final class FieldSchemaRegistry implements ThrowingBiConsumer {
    public static final FieldSchemaRegistry INSTANCE = new FieldSchemaRegistry();

    @Override // unnamed.ThrowingBiConsumer
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newException(obj);
    }

    static {
        Class<ProtoMessageType> cls = ProtoMessageType.class;
        Class<ProtoMessageType> cls2 = ProtoMessageType.class;
        Class<ProtoMessageType> cls3 = ProtoMessageType.class;
        Class<ProtoMessageType> cls4 = ProtoMessageType.class;
        Class<ProtoMessageType> cls5 = ProtoMessageType.class;
        Class<ProtoMessageType> cls6 = ProtoMessageType.class;
        Class<ProtoMessageType> cls7 = ProtoMessageType.class;
        Class<ProtoMessageType> cls8 = ProtoMessageType.class;
        Class<ProtoMessageType> cls9 = ProtoMessageType.class;
        Class<ProtoMessageType> cls10 = ProtoMessageType.class;
        ProtoRegistry.register(FipsMode.tag(FipsMode.bind(ProtoMessageType.class, FipsMode.tag(FipsMode.bind(cls10, FipsMode.tag(FipsMode.bind(cls9, FipsMode.tag(FipsMode.bind(cls8,
                FipsMode.tag(FipsMode.bind(cls7, FipsMode.tag(FipsMode.bind(cls6, FipsMode.tag(FipsMode.bind(cls5, FipsMode.tag(FipsMode.bind(cls4,
                        FipsMode.tag(FipsMode.bind(cls3, FipsMode.tag(FipsMode.bind(cls2, FipsMode.tag(FipsMode.bind(cls, new IntKeyHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12));
    }
}
