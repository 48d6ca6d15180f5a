/*
 * Provides a shared ThrowingBiConsumer whose accept never returns normally. Loading the class also
 * registers a FieldNumber annotation through ProtoRegistry.
 */
package unnamed;

public final class FailingConsumer implements ThrowingBiConsumer {

    public static final FailingConsumer INSTANCE = new FailingConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
        // The exception is built from the first argument only; the second is ignored.
        throw ExceptionFactory.create(obj);
    }

    static {
        Class<FieldNumber> cls = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(cls, new FieldNumber(1)), 2)));
    }
}
