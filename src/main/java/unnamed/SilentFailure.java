/*
 * Singleton consumer whose accept always throws what ExceptionFactory.create builds from the first
 * argument, ignoring the second.
 */
package unnamed;

public final class SilentFailure implements ThrowingBiConsumer {
    public static final SilentFailure INSTANCE;

    @Override
    public final void accept(Object messageType, Object byteSize) {
        throw ExceptionFactory.create(messageType);
    }

    static {
        INSTANCE = new SilentFailure();
        // Class initialization also registers a FieldNumber(1) annotation, tagged 2, with
        // ProtoRegistry.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
    }
}
