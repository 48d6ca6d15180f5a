package unnamed;

public final class ThrowingConsumer5 implements PairConsumer {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        DescriptorBuilder.build(DescriptorBuilder.withProperty(CallbackTarget.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(CallbackTarget.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(CallbackTarget.class, DescriptorBuilder.withTag(DescriptorBuilder.withProperty(CallbackTarget.class, new FieldInfoB(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ExceptionFactory.create(value);
    }
}
