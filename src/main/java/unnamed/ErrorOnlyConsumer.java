package unnamed;

public final class ErrorOnlyConsumer implements ThrowingBiConsumer {
    public static final ErrorOnlyConsumer INSTANCE = new ErrorOnlyConsumer();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> tagType1 = FieldTag.class;
        Descriptors.build(Descriptors.withProperty(FieldTag.class, Descriptors.withIndex(Descriptors.withProperty(tagType1, Descriptors.withIndex(Descriptors.withProperty(tagType, new FieldTagImpl(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object target) {
        throw ExceptionFactory.create(value);
    }
}
