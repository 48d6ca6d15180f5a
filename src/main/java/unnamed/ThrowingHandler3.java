/*
 * Singleton consumer whose accept always throws an exception built from its first argument.
 * Loading the class registers an annotation with FieldNumber 1.
 */
package unnamed;

public final class ThrowingHandler3 implements ThrowingBiConsumer {
    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)));
    }

    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
