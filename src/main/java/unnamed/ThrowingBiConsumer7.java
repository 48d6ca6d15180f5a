/*
 * A stateless shared bi-consumer whose accept ignores its second argument and always throws the
 * exception ExceptionFactory builds from the first.
 */
package unnamed;

public final class ThrowingBiConsumer7 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer7 INSTANCE = new ThrowingBiConsumer7();

    @Override
    public void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        // Loading the class registers, with ProtoRegistry, a FieldNumber(1) annotated three times,
        // with tags 2 and then 3 applied between the annotations.
        Class<FieldNumber> messageTypeRegistry = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(messageTypeRegistry,
                ProtoRegistry.withTag(ProtoRegistry.annotate(messageTypeRegistry,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(messageTypeRegistry, new FieldNumber(1)), 2)), 3)));
    }
}
