/*
 * Provides one shared, stateless handler; loading the class also registers a FieldNumber-based
 * annotation with ProtoRegistry.
 */
package unnamed;

public final class ThrowingHandler4 implements ThrowingBiConsumer
{
    public static final ThrowingHandler4 INSTANCE;
    
    static {
        INSTANCE = new ThrowingHandler4();
        // Runs once during class initialization, after INSTANCE has been assigned.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(FieldNumber.class, new FieldNumber(1)), 2)));
    }
    
    // Always fails with an exception built from the first argument
    @Override
    public final void accept(final Object first, final Object second) {
        throw ExceptionFactory.create(first);
    }
}
