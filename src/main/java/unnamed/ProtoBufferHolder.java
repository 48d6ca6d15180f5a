package unnamed;

public final class ProtoBufferHolder implements ThrowingBiConsumer {
    public static final ProtoBufferHolder INSTANCE = new ProtoBufferHolder();

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        int i = 1;

        ProtoRegistry.register(FieldChain.withType(ProtoMessageType.class, FieldChain.withNumber(FieldChain.withType(ProtoMessageType.class, FieldChain.withNumber(FieldChain.withType(ProtoMessageType.class, FieldChain.withNumber(FieldChain.withType(ProtoMessageType.class, FieldChain.withNumber(FieldChain.withType(ProtoMessageType.class, new IntKeyHolder(i)), 2)), 3)), 4)), 5)));
    }
}
