/*
 * Stateless, shared consumer whose accept never completes normally: it throws whatever
 * ExceptionFactory builds from its first argument. Loading the class first registers a six-level
 * nested descriptor with ProtoRegistry.
 */
package unnamed;

public final class ThrowingAction2 implements ThrowingBiConsumer {

    /**
     * One instance serves all callers, since the class holds no state.
     */
    public static final ThrowingAction2 INSTANCE = new ThrowingAction2();

    // Registers the nested type descriptor when the class is loaded.
    static {
        // Built inside out. FieldNumber(1) is annotated with FieldNumber.class and tagged 2, then
        // annotated again and tagged 3, and so on through tag 6. The outermost annotated value is
        // the one registered, so moving a level changes its tag.
        ProtoRegistry.register(
            ProtoRegistry.annotate(
                FieldNumber.class,
                ProtoRegistry.withTag(
                    ProtoRegistry.annotate(
                        FieldNumber.class,
                        ProtoRegistry.withTag(
                            ProtoRegistry.annotate(
                                FieldNumber.class,
                                ProtoRegistry.withTag(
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
                                    ),
                                    4
                                )
                            ),
                            5
                        )
                    ),
                    6
                )
            )
        );
    }

    @Override
    public final void accept(Object bytes, Object uri) {
        throw ExceptionFactory.create(bytes);
    }

}
