package unnamed;

public final class SerializerRegistry implements ThrowingBiConsumer {
    public static final SerializerRegistry INSTANCE = new SerializerRegistry();

    static {
        Class<TagAnnotation> type = TagAnnotation.class;
        // Chains tagged entries 1 through 11 and finishes the chain.
        PropertyChain.build(PropertyChain.with(TagAnnotation.class,
                PropertyChain.withTag(PropertyChain.with(type,
                PropertyChain.withTag(PropertyChain.with(type,
                PropertyChain.withTag(PropertyChain.with(type,
                PropertyChain.withTag(PropertyChain.with(type,
                PropertyChain.withTag(PropertyChain.with(type,
                PropertyChain.withTag(PropertyChain.with(type,
                PropertyChain.withTag(PropertyChain.with(type,
                PropertyChain.withTag(PropertyChain.with(type,
                PropertyChain.withTag(PropertyChain.with(type,
                PropertyChain.withTag(PropertyChain.with(type, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void accept(Object value, Object output) {
        throw ExceptionFactory.create(value);
    }
}
