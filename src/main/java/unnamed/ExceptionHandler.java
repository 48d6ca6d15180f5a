/*
 * A shared handler whose accept throws what ExceptionFactory.create builds from the first argument
 * and ignores the second; loading the class also registers a nested FieldNumber value with
 * ProtoRegistry.
 */
package unnamed;

public final class ExceptionHandler implements ThrowingBiConsumer {

    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    static {
        Class<FieldNumber> owner = FieldNumber.class;
        Class<FieldNumber> owner_1 = FieldNumber.class;
        Class<FieldNumber> owner_2 = FieldNumber.class;
        Class<FieldNumber> owner_3 = FieldNumber.class;
        Class<FieldNumber> owner_4 = FieldNumber.class;
        // Starting from FieldNumber(1), the value is wrapped by ProtoRegistry.annotate with
        // FieldNumber.class and withTag in turn for tags 2 to 6, then annotated once more before
        // register.
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class,
                ProtoRegistry.withTag(ProtoRegistry.annotate(owner_4,
                ProtoRegistry.withTag(ProtoRegistry.annotate(owner_3, ProtoRegistry.withTag(ProtoRegistry.annotate(owner_2, ProtoRegistry.withTag(ProtoRegistry.annotate(owner_1, ProtoRegistry.withTag(ProtoRegistry.annotate(owner, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.create(first);
    }
}
