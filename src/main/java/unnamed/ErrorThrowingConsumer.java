/*
 * Singleton two-argument consumer whose accept always throws whatever ExceptionFactory.create
 * returns for the first argument, ignoring the second. Loading the class also registers an
 * annotated FieldNumber with ProtoRegistry.
 */
package unnamed;

public final class ErrorThrowingConsumer implements ThrowingBiConsumer
{
    public static final ErrorThrowingConsumer INSTANCE;
    
    @Override
    public final void accept(final Object o, final Object o2) {
        throw ExceptionFactory.create(o);
    }
    
    static {
        INSTANCE = new ErrorThrowingConsumer();
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
    }
}
