/*
 * Its accept ignores the second argument and always throws what ExceptionFactory.create builds
 * from the first. Loading the class registers a FieldNumber annotation with ProtoRegistry.
 */
package unnamed;

public final class ErrorThrowingSink implements ThrowingBiConsumer {
    static {
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(
                ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
    }

    public static final ErrorThrowingSink INSTANCE = new ErrorThrowingSink();

    @Override
    public final void accept(Object t, Object u) {
        throw ExceptionFactory.create(t);
    }
}
