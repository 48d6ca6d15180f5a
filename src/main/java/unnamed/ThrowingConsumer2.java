/*
 * A shared singleton whose accept ignores its value and always throws the exception that
 * ExceptionFactory builds from the scope. Loading the class once runs a ProtoRegistry registration
 * of nested FieldNumber annotations tagged 1, 2 and 3.
 */
package unnamed;

public final class ThrowingConsumer2 implements ThrowingBiConsumer {
    public static final ThrowingConsumer2 instance = new ThrowingConsumer2();

    static {
        Class<FieldNumber> fieldType = FieldNumber.class;
        Class<FieldNumber> nestedFieldType = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(nestedFieldType, ProtoRegistry.withTag(ProtoRegistry.annotate(fieldType, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object scope, Object value) {
        throw ExceptionFactory.create(scope);
    }

}
