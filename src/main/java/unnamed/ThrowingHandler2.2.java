package unnamed;

public final class ThrowingHandler2 implements ThrowingBiConsumer {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        FieldInfo.finish(FieldInfo.bind(CallbackTarget.class, FieldInfo.withTag(FieldInfo.bind(CallbackTarget.class, FieldInfo.withTag(FieldInfo.bind(CallbackTarget.class, new FieldInfoB(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }
}
