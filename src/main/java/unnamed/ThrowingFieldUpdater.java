package unnamed;

public final class ThrowingFieldUpdater implements ThrowingBiConsumer {
    public static final ThrowingFieldUpdater INSTANCE = new ThrowingFieldUpdater();

    static {
        Class<ProtoMessageType> protoType = ProtoMessageType.class;
        Class<ProtoMessageType> protoType1 = ProtoMessageType.class;
        ProtoRegistry.register(DescriptorBuilder.describe(ProtoMessageType.class,
                DescriptorBuilder.tagged(DescriptorBuilder.describe(protoType1,
                        DescriptorBuilder.tagged(DescriptorBuilder.describe(protoType, new IntKeyHolder(1)), 2)), 3)));
    }

    @Override
    public final void setUnsupported(Object accessor, Object value) {
        throw ExceptionFactory.unsupported(accessor);
    }
}
