package unnamed;

public final class ThrowingSerializerHolder implements ThrowingBiConsumer {
    public static final ThrowingSerializerHolder INSTANCE = new ThrowingSerializerHolder();

    @Override
    public void throwError(Object target, Object value) {
        throw ExceptionFactory.create(target);
    }

    static {
        Class level1Type = ProtoMessageType.class;
        Class level2Type = ProtoMessageType.class;
        Class level3Type = ProtoMessageType.class;
        Class level4Type = ProtoMessageType.class;
        Class level5Type = ProtoMessageType.class;
        SchemaRegistry.register(SchemaChain.ofType(ProtoMessageType.class, SchemaChain.at(SchemaChain.ofType(level5Type, SchemaChain.at(SchemaChain.ofType(level4Type, SchemaChain.at(SchemaChain.ofType(level3Type, SchemaChain.at(SchemaChain.ofType(level2Type, SchemaChain.at(SchemaChain.ofType(level1Type, new IntKeyHolder(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
