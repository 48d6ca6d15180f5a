package unnamed;

public final class UnsupportedBiConsumer implements ThrowingBiConsumer {

    public static final UnsupportedBiConsumer INSTANCE = new UnsupportedBiConsumer();

    static {
        Class<ProtoMessageType> type = ProtoMessageType.class;
        ProtoRegistry.register(
                SchemaBuilder.bind(
                        ProtoMessageType.class,
                        SchemaBuilder.withIndex(SchemaBuilder.bind(type, new IntKeyHolder(1)), 2)));
    }

    /**
     * Always fails for the given property.
     */
    @Override
    public final void accept(Object property, Object value) {
        // Every call throws, whatever the value.
        throw ExceptionFactory.create(property);
    }
}
