package unnamed;

public final class ReflectiveFieldsHolder implements ThrowingBiConsumer {
    public static final ReflectiveFieldsHolder INSTANCE = new ReflectiveFieldsHolder();

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ExceptionFactory.create(obj);
    }

    static {
        int i = 1;

        ProtoRegistry.register(
                ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.withType(CallbackTarget.class,
                        new FieldInfoB(i)),
                        2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }
}
