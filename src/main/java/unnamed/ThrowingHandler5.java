package unnamed;

/**
 * ThrowingBiConsumer whose accept always throws the exception ExceptionFactory.create builds from
 * the target. Loading the class registers a FieldNumber(1) annotation tagged 2 and then annotated
 * once more.
 */
public final class ThrowingHandler5 implements ThrowingBiConsumer {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    @Override
    public final void accept(Object target, Object value) {
        throw ExceptionFactory.create(target);
    }

    static {
        Object consumer =
            ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2);
        consumer = ProtoRegistry.annotate(FieldNumber.class, consumer);
        ProtoRegistry.register(consumer);
    }
}
