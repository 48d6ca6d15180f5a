package unnamed;

public final class ThrowingHandler6 implements ThrowingBiConsumer {

    /**
     * The static block registers field tags 1, 2 and 3 as FieldNumber properties once, on first use.
     */
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        Class<FieldNumber> callbackClass = FieldNumber.class;
        Class<FieldNumber> nodeClass = FieldNumber.class;
        ProtoRegistry.register(ProtoRegistry.annotate(FieldNumber.class, ProtoRegistry.withTag(ProtoRegistry.annotate(nodeClass, ProtoRegistry.withTag(ProtoRegistry.annotate(callbackClass, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Always throws, naming the first argument.
        throw ExceptionFactory.create(obj);
    }

}
