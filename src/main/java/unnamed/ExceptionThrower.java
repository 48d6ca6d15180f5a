package unnamed;

public final class ExceptionThrower implements ThrowingBiConsumer {
    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        TypeRegistry.register(FipsMode.bind(RegisteredType.class, new TypeHandler(1)));
    }

    /**
     * Never returns normally; it always throws the exception built from o.
     */
    @Override
    public final void fail(Object o, Object t) {
        throw ExceptionFactory.create(o);
    }
}
