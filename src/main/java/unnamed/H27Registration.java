package unnamed;

public final class H27Registration implements ThrowingBiConsumer {

    public static final H27Registration INSTANCE = new H27Registration();

    @Override
    public final void reject(final Object instance, final Object value) {
        throw ExceptionFactory.create(instance);
    }

    static {
        ProtoRegistry.register(
                ProtoRegistry.forClass(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.forClass(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.forClass(CallbackTarget.class,
                ProtoRegistry.withNumber(ProtoRegistry.forClass(CallbackTarget.class,
                        new FieldInfoB(1))
                        , 2))
                        , 3))
                        , 4)));
    }
}
