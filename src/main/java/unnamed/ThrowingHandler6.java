package unnamed;

public final class ThrowingHandler6 implements ThrowingBiConsumer {

    /**
     * The static block registers field tags 1, 2 and 3 for CallbackTarget once, on first use.
     */
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        Class<CallbackTarget> callbackClass = CallbackTarget.class;
        Class<CallbackTarget> nodeClass = CallbackTarget.class;
        ProtoRegistry.register(ProtoRegistry.bind(CallbackTarget.class, ProtoRegistry.withTag(ProtoRegistry.bind(nodeClass, ProtoRegistry.withTag(ProtoRegistry.bind(callbackClass, new FieldInfoB(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Always throws, naming the first argument.
        throw ExceptionFactory.unsupported(obj);
    }

}
