package unnamed;

public final class ThrowingConsumerSimple implements PairConsumer {
    public static final ThrowingConsumerSimple INSTANCE = new ThrowingConsumerSimple();

    static {
        DescriptorBuilder.build(DescriptorBuilder.withProperty(CallbackTarget.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(CallbackTarget.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(CallbackTarget.class, new FieldInfoB(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ExceptionFactory.create(value);
    }
}
