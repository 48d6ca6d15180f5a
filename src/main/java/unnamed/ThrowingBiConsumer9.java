/*
 * Stateless ThrowingBiConsumer singleton whose accept throws whatever ExceptionFactory builds from
 * the first argument and ignores the second. Loading the class also runs the ProtoRegistry
 * registration below once.
 */
package unnamed;

public final class ThrowingBiConsumer9 implements ThrowingBiConsumer {
    public static final ThrowingBiConsumer9 INSTANCE = new ThrowingBiConsumer9();

    static {
        // Loading the class registers FieldNumber properties nested three deep, with keys 1, 2 and 3
        // from the innermost outward.
        Class innerType = FieldNumber.class;
        Class middleType = FieldNumber.class;
        ProtoRegistry.register(
                ProtoRegistry.annotate(
                        FieldNumber.class,
                        ProtoRegistry.withTag(
                                ProtoRegistry.annotate(
                                        middleType,
                                        ProtoRegistry.withTag(ProtoRegistry.annotate(innerType, new FieldNumber(1)), 2)
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void accept(Object first, Object second) {
        // Every call ends by throwing, so a caller can never complete normally through this
        // consumer.
        throw ExceptionFactory.create(first);
    }
}
