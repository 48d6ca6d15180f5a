/*
 * Shared two-argument handler that rejects every call by throwing the exception ExceptionFactory
 * builds from the first argument; loading the class also registers an annotated FieldNumber with
 * ProtoRegistry.
 */
package unnamed;

public final class UnsupportedPutHandler implements ThrowingBiConsumer {
    public static final UnsupportedPutHandler INSTANCE;

    static {
        INSTANCE = new UnsupportedPutHandler();
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(
                ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
