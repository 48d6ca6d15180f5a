package unnamed;

public final class UnsupportedOperationBiConsumer implements ErrorHandler {
    public static final UnsupportedOperationBiConsumer INSTANCE = new UnsupportedOperationBiConsumer();

    static {
        Class<NestedModel> type = NestedModel.class;
        Class<NestedModel> innerType = NestedModel.class;
        Registry.register(Registry.extend(NestedModel.class, Registry.withLevel(Registry.extend(innerType, Registry.withLevel(Registry.extend(type, new NestedModelReader(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ExceptionFactory.create(value);
    }
}
