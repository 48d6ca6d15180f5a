package unnamed;

public final class ExceptionHandler implements ThrowingBiConsumer {

    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    static {
        // Runs once at class load, after INSTANCE is assigned, since it follows that field in
        // source order.
        Class<CallbackTarget> owner = CallbackTarget.class;
        Class<CallbackTarget> owner_1 = CallbackTarget.class;
        Class<CallbackTarget> owner_2 = CallbackTarget.class;
        Class<CallbackTarget> owner_3 = CallbackTarget.class;
        Class<CallbackTarget> owner_4 = CallbackTarget.class;
        ProtoRegistry.j(ProtoRegistry.f(CallbackTarget.class,
                ProtoRegistry.i(ProtoRegistry.f(owner_4,
                ProtoRegistry.i(ProtoRegistry.f(owner_3, ProtoRegistry.i(ProtoRegistry.f(owner_2, ProtoRegistry.i(ProtoRegistry.f(owner_1, ProtoRegistry.i(ProtoRegistry.f(owner, new FieldInfoB(1)), 2)), 3)), 4)), 5)), 6)));
    }

    /**
     * Never returns normally: it throws what ExceptionFactory.i returns for the first argument;
     * the second argument is ignored.
     */
    @Override
    public final void onError(Object first, Object second) {
        throw ExceptionFactory.i(first);
    }
}
