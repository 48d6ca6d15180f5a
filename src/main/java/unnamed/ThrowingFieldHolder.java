package unnamed;

public final class ThrowingFieldHolder implements ThrowingBiConsumer {
    public static final ThrowingFieldHolder INSTANCE = new ThrowingFieldHolder();

    @Override
    public void throwError(Object target, Object value) {
        throw ExceptionFactory.create(target);
    }

    static {
        Class level1Type = CallbackTarget.class;
        Class level2Type = CallbackTarget.class;
        SchemaRegistry.register(SchemaRegistry.ofType(CallbackTarget.class, SchemaRegistry.at(SchemaRegistry.ofType(level2Type, SchemaRegistry.at(SchemaRegistry.ofType(level1Type, new FieldInfoB(1)), 2)), 3)));
    }
}
