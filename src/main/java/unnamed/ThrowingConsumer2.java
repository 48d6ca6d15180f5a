package unnamed;

public final class ThrowingConsumer2 implements ThrowingBiConsumer {
    public static final ThrowingConsumer2 instance = new ThrowingConsumer2();

    static {
        Class<ProtoField> fieldType = ProtoField.class;
        Class<ProtoField> nestedFieldType = ProtoField.class;
        ProtoRegistry.register(ProtoRegistry.bind(ProtoField.class, ProtoRegistry.tag(ProtoRegistry.bind(nestedFieldType, ProtoRegistry.tag(ProtoRegistry.bind(fieldType, new FieldNumber(1)), 2)), 3)));
    }

    /**
     * Always throws, and the value is ignored.
     */
    @Override
    public final void accept(Object scope, Object value) {
        throw ExceptionFactory.create(scope);
    }

}
