/*
 * Singleton ThrowingBiConsumer whose accept ignores the value and always throws what
 * ExceptionFactory builds from the first argument. Its static initializer registers FieldNumber,
 * annotated and tagged through ProtoRegistry, when the class loads.
 */
package unnamed;

public final class ThrowingConsumer implements ThrowingBiConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<FieldNumber> messageClass = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(messageClass, new FieldNumber(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object value) {
        throw ExceptionFactory.create(obj);
    }
}
