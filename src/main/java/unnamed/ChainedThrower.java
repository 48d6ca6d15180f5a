/*
 * Provides a ThrowingBiConsumer whose accept never returns normally: it throws whatever
 * ExceptionFactory.create builds from the target. Loading the class also builds a chain of
 * FieldNumber annotations through ProtoRegistry and registers it once.
 */
package unnamed;

public final class ChainedThrower implements ThrowingBiConsumer {
    public static final ChainedThrower INSTANCE = new ChainedThrower();

    @Override
    public final void accept(Object target, Object value) {
        // The value argument is ignored; only the target feeds the thrown exception.
        throw ExceptionFactory.create(target);
    }

    static {
        // Runs once at class load. Tags 2 through 7 wrap the FieldNumber(1) entry from the inside
        // out, and the result is registered once.
        Object consumer1 =
            ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2);
        consumer1 = ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, consumer1), 3);
        consumer1 = ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, consumer1), 4);
        consumer1 = ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, consumer1), 5);
        consumer1 = ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, consumer1), 6);
        consumer1 = ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, consumer1), 7);
        // After tag 7 the chain gets one more FieldNumber annotation with no tag, and only this
        // outermost object is registered.
        consumer1 = ProtoRegistry.annotate(FieldNumber.class, consumer1);
        ProtoRegistry.register(consumer1);
    }
}
