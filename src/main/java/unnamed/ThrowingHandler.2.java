package unnamed;

public final class ThrowingHandler implements ThrowingBiConsumer {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        FieldInfo.finish(FieldInfo.bind(CallbackTarget.class, FieldInfo.withTag(FieldInfo.bind(CallbackTarget.class, FieldInfo.withTag(FieldInfo.bind(CallbackTarget.class, FieldInfo.withTag(FieldInfo.bind(CallbackTarget.class, new FieldInfoB(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
