/*
 * Encoder whose accept never completes normally: it always throws the exception ExceptionFactory
 * builds from the first argument. Loading the class registers with ProtoRegistry a FieldNumber(1)
 * annotation wrapped in tags 2, 3 and 4.
 */
package unnamed;

public final class ThrowingEncoder implements ThrowingBiConsumer {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<FieldNumber> firstKey = FieldNumber.class;
        Class<FieldNumber> secondKey = FieldNumber.class;
        Class<FieldNumber> thirdKey = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(thirdKey,
                        ProtoRegistry.withTag(ProtoRegistry.annotate(secondKey,
                                ProtoRegistry.withTag(ProtoRegistry.annotate(firstKey, new FieldNumber(1)), 2)), 3)), 4)));
    }

    public ThrowingEncoder() {
    }

    @Override
    public void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
