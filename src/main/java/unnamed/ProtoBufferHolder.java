/*
 * Singleton bi-consumer whose accept always throws the exception ExceptionFactory builds from its
 * first argument, ignoring the second; loading the class registers a FieldNumber annotation chain.
 */
package unnamed;

public final class ProtoBufferHolder implements ThrowingBiConsumer {
    public static final ProtoBufferHolder INSTANCE = new ProtoBufferHolder();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        int i = 1;

        // Built inside out from FieldNumber(1), with tags 2 to 5.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(i)), 2)), 3)), 4)), 5)));
    }
}
