/*
 * Stateless, shared consumer that always throws the exception ExceptionFactory builds from its
 * first argument. When loaded, it registers a three-level nested descriptor with ProtoRegistry.
 */
package unnamed;

public final class ThrowingActionSimple implements ThrowingBiConsumer {

    public static final ThrowingActionSimple INSTANCE = new ThrowingActionSimple();

    // Registers the nested type descriptor when the class is loaded.
    static {
        // Uses the same inside-out nesting as ThrowingAction2 but stops at tag 3. FieldNumber(1)
        // is tagged 2 and then 3, and each level is annotated with FieldNumber.class.
        ProtoRegistry.register(
            ProtoRegistry.annotate(
                FieldNumber.class,
                ProtoRegistry.withTag(
                    ProtoRegistry.annotate(
                        FieldNumber.class,
                        ProtoRegistry.withTag(
                            ProtoRegistry.annotate(
                                FieldNumber.class,
                                new FieldNumber(1)
                            ),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }

    @Override
    public final void accept(Object bytes, Object uri) {
        // The second argument is ignored.
        throw ExceptionFactory.create(bytes);
    }

}
